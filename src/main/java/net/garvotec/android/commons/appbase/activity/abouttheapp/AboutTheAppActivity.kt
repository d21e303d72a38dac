package net.garvotec.android.commons.appbase.activity.abouttheapp

import about.AppInfo
import base.Widget
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.core.text.HtmlCompat
import app.clicks.ClickHandler
import device.DeviceIds
import java.util.Calendar
import net.garvotec.android.commons.appbase.R
import net.garvotec.android.commons.appbase.activity.sendlog.SendLogActivity
import net.garvotec.android.commons.appbase.activity.terminationreason.ExitReasonsActivity
import net.garvotec.android.commons.appbase.databinding.ActivityAboutTheAppBinding
import net.garvotec.android.commons.appbase.databinding.LayoutAboutAppCreditsBinding
import views.setVisible

open class AboutTheAppActivity : Widget(
    hasInfoItemInOptionsMenu = true,
) {
    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * The extra key must match the one read in onCreate, and AppInfo is stored as a
         * Parcelable.
         */
        @JvmStatic
        fun createIntent(context: Context, appInfo: AppInfo): Intent =
            Intent(context, AboutTheAppActivity::class.java).putExtra("AboutTheAppActivity.extra.APP_INFO", appInfo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding =
            ActivityAboutTheAppBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val appInfo =
            intent.getParcelableExtra<Parcelable>("AboutTheAppActivity.extra.APP_INFO")
        // An intent built any other way lacks the extra, so creation fails with AssertionError
        // instead of showing empty fields.
        if (appInfo == null) {
            throw AssertionError("Internal error. Activity intent was not created via static method.")
        }
        val info = appInfo as AppInfo
        binding.aboutAppName.text = getString(info.titleRes)
        // The end year comes from the device clock at creation. If startYear equals the current
        // year, the line shows that year twice, as X-X.
        val endYear = Calendar.getInstance().get(Calendar.YEAR)
        binding.copyright.text =
            "Copyright \u00A9 ${info.startYear}-$endYear by Alex Sample"
        // versionName comes from the installed package. A non-null versionSuffix such as beta
        // appends /beta, and a null suffix appends nothing.
        binding.version.text = getString(
            R.string.about_version,
            packageManager.getPackageInfo(packageName, 0).versionName
        ) + (info.versionSuffix?.let { "/$it" } ?: "")
        binding.fVal.setOnClickListener(ClickHandler(5, this))
        binding.fVal.text = DeviceIds.userId(applicationContext)
        val layoutInflater = LayoutInflater.from(this)
        binding.sources.let { parent ->
            for (credit in info.credits) {
                // With attachToRoot false, the row gets the parent's layout params but is attached
                // only by addView below. An empty credits list leaves the container unchanged.
                val creditBinding = LayoutAboutAppCreditsBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                creditBinding.creditTitle.text = credit.title
                creditBinding.creditName.text = credit.name
                creditBinding.creditRole.text = credit.role
                creditBinding.creditUrl.text = credit.url
                parent.addView(creditBinding.root)
            }
        }
        // Each link is made visible only when its string is non-null. Its text is parsed as HTML,
        // and LinkMovementMethod makes the anchors clickable.
        info.firstLink?.let {
            binding.siteHomepage.setVisible(true)
            binding.siteHomepage.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT)
            binding.siteHomepage.movementMethod = LinkMovementMethod.getInstance()
        }
        info.secondLink?.let {
            binding.findSources.setVisible(true)
            binding.findSources.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT)
            binding.findSources.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.exit_reasons -> {
                startActivity(Intent(this, ExitReasonsActivity::class.java))
                true
            }

            R.id.options_menu_item_send_logs -> {
                startActivity(SendLogActivity.createIntent(this))
                true
            }

            else -> {
                // Any other item is passed to handleCommonItem, and its result is returned.
                handleCommonItem(item)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.options_menu_about_the_app, menu)
        // Returning true shows the menu whatever super returned.
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)
        // The exit-reasons item appears only on API 30 (R) and above. It is re-checked each time
        // the menu is prepared.
        menu.findItem(R.id.exit_reasons).isVisible = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        return true
    }
}
