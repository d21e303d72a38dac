/*
 * Hosts the settings screen and acts as a consent host, storing the consent information and the
 * loading flag that the ConsentHost methods hand over. onCreate only sets the settings layout.
 * When the activity started with request code 1 returns, this screen is recreated.
 */
package net.garvotec.android.apps.myandroidearnings.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import app.base.BaseActivity
import app.consent.ConsentHost
import java.util.concurrent.atomic.AtomicBoolean
import net.garvotec.android.apps.myandroidearnings.R

class SettingsActivity : BaseActivity(true, false, 6), ConsentHost {

    companion object {
        private const val _screenName = "Settings Activity"

        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, SettingsActivity::class.java)
    }

    override fun getScreenName(): String = _screenName
    /**
     * Filled by setConsentInformation; calling getConsentInformation before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var consentInformation: ConsentInformation
    /**
     * Starts false. getLoadingFlag returns this same instance on every call, so any change made
     * through it stays on this activity.
     */
    val consentRequested = AtomicBoolean(false)

    override fun getConsentInformation(): ConsentInformation {
        return consentInformation
    }

    override fun initializeAds() {
        MobileAds.a(this)
    }

    override fun getLoadingFlag(): AtomicBoolean {
        return consentRequested
    }

    override fun setConsentInformation(info: ConsentInformation) {
        this.consentInformation = info
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1: rebuild the screen when the started activity returns
        if (requestCode == 1) {
            this.recreate()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
    }
}
