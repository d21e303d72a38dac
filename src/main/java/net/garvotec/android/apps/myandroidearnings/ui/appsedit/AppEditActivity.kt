/*
 * Hosts AppEditFragment as the whole screen by adding it to android.R.id.content, and only does so
 * when no fragment with the same tag is already present.
 */
package net.garvotec.android.apps.myandroidearnings.ui.appsedit

import android.os.Bundle
import androidx.fragment.app.commit
import app.applications.AppEditFragment
import app.base.BaseActivity
import launch.AppEditLaunchConfig

class AppEditActivity : BaseActivity() {
    companion object : AppEditLaunchConfig(21)

    override fun getScreenName(): String {
        return "Apps Edit Activity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a configuration change the fragment manager restores the earlier fragment under
        // this tag, so the check stops a second copy from being stacked on top of it.
        if (supportFragmentManager.findFragmentByTag("net.garvotec.android.apps.myandroidearnings.ui.appsedit.AppEditFragment") == null) {
            supportFragmentManager.commit {
                add(android.R.id.content, AppEditFragment(), "net.garvotec.android.apps.myandroidearnings.ui.appsedit.AppEditFragment")
            }
        }
    }
}
