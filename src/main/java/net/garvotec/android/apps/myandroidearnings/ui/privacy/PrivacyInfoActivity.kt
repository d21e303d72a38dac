/*
 * Shows a privacy information fragment in a full-screen FrameLayout built in code. The frame's
 * view id is kept in the saved state, so after recreation the frame gets the same id and the
 * restored fragment finds its container again.
 */
package net.garvotec.android.apps.myandroidearnings.ui.privacy

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.base.BaseActivity
import app.privacy.PrivacyInfoFragment

class PrivacyInfoActivity : BaseActivity(false, false, 7) {

    private var containerId = 0

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("privacyContainerId", containerId)
    }

    override fun getScreenName(): String {
        return "Privacy Info Activity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A saved value of 0 counts as absent, so a first launch, or a state without the key, gets
        // a newly generated id.
        val viewId = savedInstanceState?.getInt("privacyContainerId", 0)?.takeIf { it != 0 }
            ?: View.generateViewId()
        containerId = viewId
        val frameLayout = FrameLayout(this)
        frameLayout.id = viewId
        frameLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        setContentView(frameLayout)
        val controller = supportFragmentManager
        // The tag check keeps a recreated activity from adding a second fragment over the one the
        // fragment manager already restored.
        if (controller.findFragmentByTag("PrivacyInfoFragment") == null) {
            val fragmentManager = controller
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(viewId, PrivacyInfoFragment(), "PrivacyInfoFragment")
            transaction.commit()
        }
    }
}
