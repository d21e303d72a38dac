package app.rating

import android.os.Build
import device.DeviceIds
import net.garvotec.android.apps.myandroidearnings.R
import net.garvotec.android.commons.i18n.ui.I18nRatingActivity

/**
 * The view model factory of the rating screen (kind 13 of app.dispatch2.ProviderDispatch, whose
 * other kinds are library code that is not in the build): the server and project id extras, the
 * install's id and the app's version code.
 */
class RatingFactoryProvider(private val kind: Int, private val payload: Any) : () -> I18nRatingViewModelFactory {
    override fun invoke(): I18nRatingViewModelFactory {
        // The payload must be the I18nRatingActivity itself, or this cast throws.
        val i18nRatingActivity = payload as I18nRatingActivity
        // A missing server or project ID extra fails fast with IllegalArgumentException before the
        // factory is built.
        val server = requireNotNull(i18nRatingActivity.intent.getStringExtra("I18nRatingActivity.extra.SERVER")) {
            "Missing extra I18N_SERVER"
        }
        val projectId = requireNotNull(i18nRatingActivity.intent.getStringExtra("I18nRatingActivity.extra.PROJECT_ID")) {
            "Missing extra I18N_PROJECT_ID"
        }
        // The locale comes from a string resource, not from the device settings.
        val notNullLocale = i18nRatingActivity.getString(R.string.i18n_rating_activity_not_null_locale)
        // The client id identifies this install to the rating server.
        val clientId = DeviceIds.userId(i18nRatingActivity)
        // Any failure while reading the package version yields "0" instead of aborting creation of
        // the factory.
        val buildId = try {
            val packageInfo = i18nRatingActivity.packageManager.getPackageInfo(i18nRatingActivity.packageName, 0)
            // longVersionCode exists only from API 28 (P); older releases have only the int
            // versionCode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode.toString()
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode.toString()
            }
        } catch (throwable: Throwable) {
            "0"
        }
        return I18nRatingViewModelFactory(server, projectId, notNullLocale, clientId, buildId)
    }
}
