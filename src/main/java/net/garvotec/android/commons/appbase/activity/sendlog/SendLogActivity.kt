/*
 * Screen with two buttons, each of which logs a line and hands a freshly built exception to
 * reportToGoogleAnalyticsWithLogCollectionAndShowSendLogDialog. One button uses a plain Exception
 * that carries the version name, and the other uses a ForcedLogException. createIntent builds the
 * Intent that opens this screen.
 */
package net.garvotec.android.commons.appbase.activity.sendlog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import base.Widget
import app.util.Logger as LOG
import net.garvotec.android.commons.appbase.R
import net.garvotec.android.commons.appbase.databinding.ActivitySendLogBinding

class SendLogActivity : Widget(enableBackButton = true) {

    @Keep
    class ForcedLogException : Exception()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(getString(R.string.send_log_send_debug_log_to_developers))

        val binding = ActivitySendLogBinding.inflate(layoutInflater)
        val btSendLog = binding.btnSend
        val btForceLog = binding.btnForceLog

        btForceLog.setOnClickListener {
            LOG.i("Sending an exception to $SUPPORT_EMAIL manually")
            // The message embeds the version name returned by settingsHelper.
            Exception("User sent an exception manually: ${settingsHelper.getVersionName()}").reportToGoogleAnalyticsWithLogCollectionAndShowSendLogDialog()
        }

        btSendLog.setOnClickListener {
            LOG.i("Sending an exception to $SUPPORT_EMAIL manually")
            // This button sends the dedicated ForcedLogException type rather than a plain
            // Exception.
            ForcedLogException().reportToGoogleAnalyticsWithLogCollectionAndShowSendLogDialog()
        }

        setContentView(binding.root)
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, SendLogActivity::class.java)
    }
}
