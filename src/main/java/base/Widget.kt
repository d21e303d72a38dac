package base

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import app.base.BaseActivity
import net.garvotec.android.apps.myandroidearnings.R
import net.garvotec.android.commons.appbase.activity.sendlog.reportWithLogCollectionAndShowSendLogDialog

/**
 * Base activity of the shared screens (about, send log, exit reasons): the up button when
 * [enableBackButton], and, when [hasInfoItemInOptionsMenu], an info item in the options menu that
 * opens the system's page of this app. Subclasses hand the items they don't handle to
 * [handleCommonItem].
 */
abstract class Widget(
    enableBackButton: Boolean = false,
    private val hasInfoItemInOptionsMenu: Boolean = false,
) : BaseActivity(enableBackButton) {

    override fun getScreenName(): String = javaClass.simpleName

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (hasInfoItemInOptionsMenu) {
            // Added only when the flag is set, so the info branch of handleCommonItem fires only
            // on those screens.
            menu.add(Menu.NONE, R.id.options_menu_item_info, Menu.NONE, R.string.menu_app_info)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /** Reports this exception with the log and shows the send-log dialog (see sendlog). */
    fun Throwable.reportToGoogleAnalyticsWithLogCollectionAndShowSendLogDialog() =
        reportWithLogCollectionAndShowSendLogDialog(this@Widget, this)

    /**
     * Items not handled here go to the base onOptionsItemSelected, and its result is returned.
     */
    fun handleCommonItem(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // Up closes this screen instead of navigating to a parent activity.
            finish()
            true
        }
        R.id.options_menu_item_info -> {
            // The package URI tells the settings page which app to show: this one.
            startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
            )
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
