/*
 * Upgrade screen built on SubscriptionsBaseActivity. It declares four feature entries and logs an
 * analytics event in onCreate. getMyIntent is the entry point and stores the caller's source
 * string under the "extra.source" extra.
 */
package net.garvotec.android.apps.myandroidearnings.ui.iab

import analytics.Analytics
import android.content.Context
import android.content.Intent
import android.os.Bundle
import features.FeatureItem
import app.subscriptions.SubscriptionsBaseActivity

class SubscriptionsActivity : SubscriptionsBaseActivity() {
	val subscriptions: List<FeatureItem> = listOf(
		FeatureItem(2131230898, 2131952108, 2131952107),
		FeatureItem(2131230896, 2131952110, 2131952109),
		FeatureItem(2131230893, 2131952106, 2131952105),
		FeatureItem(2131230894, 2131952112, 2131952111)
	)

	companion object {
		@JvmStatic
		fun getMyIntent(context: Context, source: String): Intent =
			Intent(context, SubscriptionsActivity::class.java).putExtra("extra.source", source)
	}

	override fun getScreenName(): String = "Subscriptions"

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Runs on every onCreate, including recreation after a configuration change, so a single
		// visit can log the event more than once.
		Analytics.logEvent("e_upgrade_activity_called", mapOf("source" to "extra.source"))
	}
}
