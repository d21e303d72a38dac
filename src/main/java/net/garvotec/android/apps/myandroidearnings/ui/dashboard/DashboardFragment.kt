/*
 * Shows the dashboard screen. onViewCreated gets the DashboardViewModel and routes its LiveData
 * (visible widgets, summary data, refresh channel), plus the pro status of a second view model, to
 * handler objects built around this fragment. Options items open the about screen, a store search
 * and the welcome flow, offer a consent dialog, or enqueue a sync through DataSyncWorker. A local
 * broadcast receiver registered in onViewCreated refreshes the view model when a refresh intent
 * arrives, and onDestroyView unregisters it. onResume and the receiver both read viewModel, so
 * they depend on onViewCreated having run first.
 */
package net.garvotec.android.apps.myandroidearnings.ui.dashboard

import app.consent.ConsentManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.navArgs
import about.AppInfo
import app.base.DashboardViewModel as BaseDashboardViewModel
import app.base.BaseFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.dashboard.widgets.DashboardBindingLambda as DashboardCallback
import app.dashboard.widgets.DashboardLambda
import app.dashboard.widgets.DashboardFragmentArgs
import app.dashboard.widgets.DashboardViewModel
import app.dashboard.widgets.WidgetRefreshLauncher
import app.earnings.ApprovalTimeAction
import app.ui.InterstitialProxy as MainScreenHost
import app.util.ServiceLocator
import androidx.work.WorkManager
import app.admob.RefreshDataIntent
import kotlinx.coroutines.launch
import net.garvotec.android.apps.myandroidearnings.data.sync.DataSyncWorker
import app.ui.binding.LinearViewBinding as FragmentDashboardBinding
import net.garvotec.android.apps.myandroidearnings.ui.onboarding.WelcomeActivity
import net.garvotec.android.commons.appbase.activity.abouttheapp.AboutTheAppActivity
import app.theme.ThemeRegistry
import util.viewBinding
import viewmodels.ViewModelLookup

class DashboardFragment : BaseFragment(2131492941) {
	val binding by viewBinding(FragmentDashboardBinding::bind)
	private val args: DashboardFragmentArgs by navArgs()
	/**
	 * Assigned in onViewCreated, which runs before onResume; reading it earlier throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var viewModel: DashboardViewModel
	/**
	 * Assigned only in onViewCreated, so onDestroyView checks isInitialized before unregistering
	 * it.
	 */
	private lateinit var broadcastReceiver: BroadcastReceiver

	override fun getScreenName(): String {
		return "Dashboard fragment"
	}

	/**
	 * Android calls this only because onCreateView calls setHasOptionsMenu(true).
	 */
	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(2131623940, menu)
	}

	/**
	 * Handled ids return true to consume the event; any other id returns false so that other
	 * handlers can process it.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		val context = requireContext()
		when (item.itemId) {
			2131296308 -> {
				startActivity(AboutTheAppActivity.createIntent(context, ServiceLocator.get(AppInfo::class.java)))
				return true
			}
			2131296329 -> {
				var intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample Developer"))
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				// MATCH_DEFAULT_ONLY limits the query to activities that accept CATEGORY_DEFAULT,
				// which is what startActivity with this implicit intent would resolve.
				val resolveInfos = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
				// Falls back to the web store when no store app can handle the search
				if (resolveInfos.size <= 0) {
					intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:Sample Developer"))
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				}
				startActivity(intent)
				return true
			}
			2131296322 -> {
				// The host is finished before WelcomeActivity starts, so pressing back from the
				// welcome flow does not return to this dashboard.
				requireActivity().finish()
				startActivity(WelcomeActivity.createIntent(requireContext(), false))
				return true
			}
			2131296330 -> {
				// The activity and AppInfo are captured now, so the button lambda does not call
				// requireActivity later, when the fragment may already be detached.
				val activity1 = requireActivity()
				val appInfo1 = ServiceLocator.get(AppInfo::class.java)
				MaterialAlertDialogBuilder(ThemeRegistry.getThemedContext(activity1))
					.setTitle(2131951907)
					.setMessage(2131951906)
					.setPositiveButton(2131951905) {
						// Consent gathering starts only from the positive button; cancel just
						// closes the dialog.
						_, _ ->
						ConsentManager.instance.gatherConsent(activity1, appInfo1, null, null)
					}
					.setNegativeButton(android.R.string.cancel, null)
					.create()
					.show()
				return true
			}
			2131296344 -> {
				// Uses the same enqueue path as the startLoadingData argument in onViewCreated.
				DataSyncWorker.enqueueDataSync(requireActivity())
				return true
			}
			else -> return false
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// Without this call, neither options callback is called for this fragment.
		setHasOptionsMenu(true)
		return super.onCreateView(inflater, container, savedInstanceState)
	}

	override fun onResume() {
		super.onResume()
		val dashboardViewModel = viewModel
		// Reloads on resume when the data is older than DashboardViewModel.REFRESH_INTERVAL.
		dashboardViewModel.viewModelScope.launch {
			WidgetRefreshLauncher(dashboardViewModel).launch()
		}
	}

	override fun onDestroyView() {
		for (child in binding.linearLayout.children) {
		}
		if (::broadcastReceiver.isInitialized) {
			LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver)
		}
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		requireActivity().title = getString(2131951826)

		// Throws ClassCastException if the host activity does not implement MainScreenHost;
		// MainActivity does.
		val mainScreenHost = requireActivity() as MainScreenHost

		viewModel = ViewModelLookup.ofFragment(this, DashboardViewModel::class.java, null)

		val context = requireContext()

		// A new ApprovalTimeAction is built for each emission and receives the host, so it can
		// reach the activity as well as this fragment.
		viewModel.visibleWidgets.observe(viewLifecycleOwner, Observer<Any?> { ApprovalTimeAction(this, context, mainScreenHost, 5).transform(it) })

		// Observed with viewLifecycleOwner, so this observer is removed when this view is
		// destroyed.
		viewModel.summaryWidgetData.observe(viewLifecycleOwner, Observer<Any?> { if (it != null) DashboardCallback(this, context).transform(it) })

		// Posting defers invalidateOptionsMenu to a later main-thread message instead of running
		// it inside the LiveData dispatch. The activity then runs onPrepareOptionsMenu again and
		// re-reads its syncRunning flag.
		val handler = Handler(Looper.getMainLooper())
		WorkManager.getInstance(context).getWorkInfosByTagLiveData(DataSyncWorker::class.java.name).observe(viewLifecycleOwner) {
			// getActivity() can be null by the time the posted message runs if the fragment has
			// detached, which is why a safe call is used.
			handler.post { getActivity()?.invalidateOptionsMenu() }
		}

		// A sync starts here only when the navigation arguments ask for it, not every time the
		// view is created.
		if (args.startLoadingData) {
			DataSyncWorker.enqueueDataSync(context)
		}

		// A new receiver is created for each view. onDestroyView unregisters it, so at most one is
		// registered per live view.
		broadcastReceiver = object : BroadcastReceiver() {
			override fun onReceive(context: Context, intent: Intent) {
				val dashboardViewModel = viewModel
				dashboardViewModel.viewModelScope.launch {
					dashboardViewModel.refresh()
				}
			}
		}

		// LocalBroadcastManager delivers only broadcasts sent inside this process that match
		// REFRESH_FILTER.
		LocalBroadcastManager.getInstance(context)
			.registerReceiver(broadcastReceiver, RefreshDataIntent.REFRESH_FILTER)

		ViewModelLookup.ofFragment(this, BaseDashboardViewModel::class.java, DashboardLambda(this, 0))
			.proStatus.observe(viewLifecycleOwner, Observer { DashboardCallback(context, this).transform(it) })

		// Asks for ad consent when the user is not paid and consent is not known yet.
		viewModel.refreshChannel.observe(viewLifecycleOwner, Observer<Any?> { ConsentManager.instance.requestConsent(requireActivity()) })
	}
}
