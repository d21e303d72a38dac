/*
 * Main screen host. onCreate inflates the layout, finds the NavController, starts a startup
 * coroutine and a sync progress collector, may show a confirm dialog, and sends the shared view
 * model's pro status to NavigationCheckLambda. For consent code, it stores ConsentInformation and
 * exposes a shared loading flag. As MainScreenHost it serves fragments such as DashboardFragment.
 * Settings and account editing are started for result, and returning from either recreates the
 * activity. Choosing any option in the dialog restarts at WelcomeActivity.
 */
package net.garvotec.android.apps.myandroidearnings.ui.mainscreen

import ads.AdsInitializer
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.base.BaseActivity
import app.base.DashboardViewModel as BaseDashboardViewModel
import com.google.android.ump.ConsentInformation
import com.google.android.gms.ads.AdRequest
import app.consent.ConsentHost
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.dialog.ConfirmDialogFragment as ConfirmDialog
import app.dialog.ConfirmDialogBuilder
import app.dialog.DialogCallback
import viewmodel.MainViewModelFactory
import app.ui.InterstitialProxy as MainScreenHost
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import app.mainscreen.callbacks.InterstitialLoadCallback as ConsentUpdateListener
import app.mainscreen.callbacks.NavigationCheckLambda
import app.mainscreen.callbacks.StartupRateCoroutine
import app.ui.binding.FrameViewBinding as ActivityMainBinding
import com.google.android.gms.internal.play_billing.i1_2
import mainparts.syncProgressFlow
import net.garvotec.android.apps.myandroidearnings.MyAndroidEarningsApplication
import net.garvotec.android.apps.myandroidearnings.ui.accounts.AccountEditActivity
import net.garvotec.android.apps.myandroidearnings.ui.onboarding.WelcomeActivity
import net.garvotec.android.apps.myandroidearnings.ui.settings.SettingsActivity
import app.settings2.AppConstants as AppPreferences
import viewmodels.ViewModelLookup

class MainActivity : BaseActivity(false), DialogCallback, ConsentHost, MainScreenHost {
	lateinit var binding: ActivityMainBinding

	@JvmField
	var syncRunning: Boolean = false
	lateinit var navController: NavController
	/**
	 * getConsentInformation throws if it is called before setConsentInformation has stored a
	 * value.
	 */
	private lateinit var consentInformation: ConsentInformation
	/**
	 * Handed out through getLoadingFlag. Being atomic, it can be tested and set from callbacks on
	 * other threads.
	 */
	private val loadingFlag = AtomicBoolean(false)
	@JvmField
	var consentForm: InterstitialAd? = null
	/**
	 * True while the user counts as paid: starts true (no ads until the paid status is known) and
	 * takes each paid status as it arrives (NavigationCheckLambda).
	 */
	@JvmField
	var initialized = true

	@JvmField
	val hiddenMenuIds: Set<Int> = setOf(2131296532)


	override fun setConsentInformation(consentInformation: ConsentInformation) {
		this.consentInformation = consentInformation
	}

	override fun getConsentInformation(): ConsentInformation {
		return consentInformation
	}

	override fun initializeAds() {
		AdsInitializer.initialize(this)
	}

	override fun getLoadingFlag(): AtomicBoolean {
		return loadingFlag
	}

	fun showConsentForm() {
		// Loads an interstitial using the ad unit id from a string resource and passes the result
		// to ConsentUpdateListener with this activity.
		InterstitialAd.load(this, getString(2131951703), AdRequest.Builder().build(), ConsentUpdateListener(this))
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = ActivityMainBinding.inflate(layoutInflater)

		// The content view must be set before findNavController, because the nav host view has to
		// be in the hierarchy for the lookup to succeed.
		setContentView(binding.rootFrame)

		navController = Navigation.findNavController(this, 2131296737)
		i1_2.R(lifecycleScope, null, StartupRateCoroutine(this, null), 3)

		// Tied to lifecycleScope, so collection stops when the activity is destroyed.
		lifecycleScope.launch {
			syncProgressFlow(this@MainActivity)
		}

		// The dialog shows only when the first preference is true and the second is false. It is
		// checked on every onCreate, so it appears again after recreate while those values are
		// unchanged.
		if (AppPreferences.getBoolean(2131952047) && !AppPreferences.getBoolean(2131952046)) {
			ConfirmDialogBuilder().apply {
				messageRes = 2131951706
				titleRes = 2131951705
				positiveRes = android.R.string.ok
				negativeRes = 2131951704
			}.show(supportFragmentManager, ConfirmDialog.DEFAULT_TAG)
		}

		// Observing with the activity as owner keeps the observer active until the activity is
		// destroyed.
		ViewModelLookup.ofActivity(this, BaseDashboardViewModel::class.java, MainViewModelFactory(application, (application as MyAndroidEarningsApplication).billingManager))
			.proStatus.observe(this, Observer { NavigationCheckLambda(this, 1).transform(it) })
	}

	override fun getScreenName(): String {
		return "Main activity"
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		super.onCreateOptionsMenu(menu)
		menuInflater.inflate(2131623936, menu)
		return true
	}

	override fun onPrepareOptionsMenu(menu: Menu): Boolean {
		super.onPrepareOptionsMenu(menu)
		// The safe call skips this step when the inflated menu has no sync item.
		menu.findItem(2131296344)?.isVisible = !syncRunning
		return true
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return when (item.itemId) {
			2131296350 -> {
				// The request code makes onActivityResult recreate the activity on return,
				// whatever the result code.
				startActivityForResult(SettingsActivity.createIntent(this), REQUEST_CODE_SETTINGS)
				true
			}
			2131296323 -> {
				startActivityForResult(AccountEditActivity.createIntent(this, "main_activity"), REQUEST_CODE_ACCOUNT_LIST)
				true
			}
			2131296349 -> {
				startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://android.publisher.example/my-android-earnings/privacy-policy.html")))
				true
			}
			android.R.id.home -> {
				// Closes the activity once there is nothing left to pop
				if (!navController.popBackStack()) {
					finish()
				}
				true
			}
			else -> super.onOptionsItemSelected(item)
		}
	}

	/**
	 * The option value is ignored. This activity is finished before WelcomeActivity starts, so it
	 * is not left on the back stack.
	 */
	override fun onOptionChosen(option: Int) {
		finish()
		startActivity(WelcomeActivity.createIntent(this, false))
	}

	/**
	 * Dismissing the dialog ("later") leaves things as they are.
	 */
	override fun onDismissed() {
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Only these two request codes trigger recreate; every other code goes to the default
		// handling.
		if (requestCode != REQUEST_CODE_SETTINGS && requestCode != REQUEST_CODE_ACCOUNT_LIST) {
			super.onActivityResult(requestCode, resultCode, data)
		} else {
			recreate()
		}
	}

	companion object {
		private const val REQUEST_CODE_SETTINGS = 1
		private const val REQUEST_CODE_ACCOUNT_LIST = 2
	}
}
