/*
 * Builds the reports screen: it inflates a layout, fetches each required view by id, and wraps
 * them in nested binding objects that the rest of the class reads back through casts. onCreate
 * wires the time frame spinner, the report type spinner, two multi-select filter spinners with
 * their checkboxes, and a bottom sheet toggle, then observes ReportsViewModel data through
 * ReportsUiCallback instances, each with its own index. The back button walks the view model's
 * back stack of ReportOptions. A local broadcast receiver is registered in onCreate and
 * unregistered in onDestroy. The binding, the two adapters, the receiver and both view models are
 * fields set during onCreate and used later.
 */
package net.garvotec.android.apps.myandroidearnings.ui.reports

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.Space
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

import app.admob.RefreshDataIntent as AdMobActions
import androidx.navigation.NavArgsLazy as ArgsLazy
import app.reports.charts.ReportState
import app.ui.binding.EightViewBinding as LoadingFrames
import app.base.BaseActivity
import app.base.DashboardViewModel
import app.ui.binding.ConstraintViewBinding
import app.ui.binding.EightViewBinding
import app.ui.binding.SixViewBinding
import app.ui.binding.SpinnerPairBinding
import app.ui.binding.TextViewBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager as LocalBroadcasts
import app.reports.charts.ReportOptions
import app.reports.charts.ReportType
import app.reports.charts.ReportsCheckedListener
import app.reports.charts.ReportsSelectionListener as ReportsItemsListener
import charts.ReportsMenuHandler
import app.reports.charts.ReportsPreferences
import app.reports.charts.BackstackHelper as ReportsStackHelper
import app.reports.charts.TimeRangeSelectionListener as ReportsTimeFrameListener
import app.reports.charts.ReportsUiCallback
import app.reports.charts.ReportsViewModel
import app.reports.charts.ReportsViewModelFactory
import app.reports.charts.ReportListAdapter as SimpleListAdapter
import androidx.core.content.ContextCompat as ColorResolver
import androidx.lifecycle.Observer as ActionDelegate
import app.filter.CountryCodes as FilterItems
import app.util.Logger
import net.garvotec.android.apps.myandroidearnings.R
import observers.DeltaCalculator
import receivers.ActionReceiver
import net.garvotec.android.apps.myandroidearnings.data.sync.DataSyncWorker as SyncTrigger
import trial.TrialCallback
import viewmodels.ViewModelLookup as ViewModels
import app.viewmodel.ViewModelFactory
import app.ui.views.ViewFinder

import net.garvotec.android.commons.uilib.view.multiselectspinner.MultiSelectSpinner

class ReportsActivity : BaseActivity(true, true, 2), ReportsMenuHandler, AdapterView.OnItemSelectedListener,
    TrialCallback {
    companion object {
        const val defaultFlag = 0
    }

    /**
     * Reads ReportsPreferences arguments from the intent extras the first time args is accessed,
     * using an empty Bundle when the intent has no extras.
     */
    val args by ArgsLazy(
        ReportsPreferences::class,
        { intent.extras ?: Bundle() }
    )

    /**
     * Set in onCreate before any listener or observer is attached, so callbacks that reach it
     * through this activity find it initialised.
     */
    lateinit var binding: ConstraintViewBinding
    /**
     * The same adapter instance is passed to the time frame listener, so the listener and this
     * field read the same items.
     */
    lateinit var timeFrameAdapter: SimpleListAdapter
    /**
     * onItemSelected reads the adapter back from the spinner, not from this field; both refer to
     * the same object after onCreate.
     */
    lateinit var reportsListAdapter: SimpleListAdapter
    /**
     * Must be the same instance in onCreate's register call and onDestroy's unregister call.
     */
    lateinit var broadcastReceiver: ActionReceiver
    lateinit var paidFeaturesViewModel: DashboardViewModel

    lateinit var viewModel: ReportsViewModel

    override fun getScreenName(): String {
        return "Report screen"
    }

    /**
     * With one or no entries, the default back handling runs. Otherwise two entries are popped.
     * The first pop happens inside the first debug call's argument list, so removing or reordering
     * that log call changes the result. For example, the stack [A, B, C] loses C, then B is popped
     * and handed to setOptions, which leaves [A] on the stack during the call.
     */
    override fun onBackPressed() {
        val reportsViewModel = viewModel
        val reportsStack = reportsViewModel.backStack as java.util.Stack<ReportOptions>
        if (reportsStack.size <= 1) {
            Logger.debug("--- Backstack is <= than 1, quiting activity", *arrayOfNulls(0))
            super.onBackPressed()
        } else {
            Logger.debug(
                "--- Popped %s. Backstack is [%s]",
                (reportsStack.pop() as ReportOptions).toDisplayString(reportsViewModel.getApplication()),
                ReportsStackHelper.buildBackstackLabel(reportsStack, reportsViewModel.getApplication())
            )
            val reportOption = reportsStack.pop() as ReportOptions
            Logger.debug(
                "--- Putting %s as top of the backstack: [%s]", *arrayOf(
                    reportOption,
                    ReportsStackHelper.buildBackstackLabel(reportsStack, reportsViewModel.getApplication())
                )
            )
            // Makes the entry below the discarded one the view model's current options, with false
            // as the second argument.
            ReportsViewModel.`setOptions$default`(reportsViewModel, reportOption, false, 6)
        }
    }

    // Builds the error thrown when a required child view is absent from the inflated layout
    private fun missingView(parent: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

    /**
     * Layout lookups come first, then the action bar, adapters and listeners, then the observers.
     * The observer callbacks and listeners read the binding, so it is assigned before any of them
     * is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each lookup below searches under the view fetched just before it. A missing id throws a
        // NullPointerException naming the resource, so the layout and these ids must change
        // together.
        val inflatedLayout = layoutInflater.inflate(2131492900, null, false)
        val toolbar = ViewFinder.findChildViewById<View>(inflatedLayout, 2131296351) as Toolbar?
            ?: throw missingView(inflatedLayout, 2131296351)
        val constraintLayout1 = (ViewFinder.findChildViewById<View>(inflatedLayout, 2131296415)
            ?: throw missingView(inflatedLayout, 2131296415)) as ConstraintLayout
        val linearLayout = ViewFinder.findChildViewById<View>(constraintLayout1, 2131296416)
            ?: throw missingView(constraintLayout1, 2131296416)
        val reportPeriodBinding = TextViewBinding(
            ViewFinder.findChildViewById<View>(linearLayout, 2131297030) as TextView?
                ?: throw missingView(linearLayout, 2131297030)
        )
        val constraintLayout2 = ViewFinder.findChildViewById<View>(constraintLayout1, 2131296417)
            ?: throw missingView(constraintLayout1, 2131296417)
        val firstCheckBox = ViewFinder.findChildViewById<View>(constraintLayout2, 2131296454) as CheckBox?
            ?: throw missingView(constraintLayout2, 2131296454)
        val secondCheckBox = ViewFinder.findChildViewById<View>(constraintLayout2, 2131296455) as CheckBox?
            ?: throw missingView(constraintLayout2, 2131296455)
        // This result is not stored; the lookup only makes sure the view is present, and a missing
        // view throws.
        ViewFinder.findChildViewById<View>(constraintLayout2, 2131296563) as Group?
            ?: throw missingView(constraintLayout2, 2131296563)
        val firstSpinner = ViewFinder.findChildViewById<View>(constraintLayout2, 2131296902) as MultiSelectSpinner?
            ?: throw missingView(constraintLayout2, 2131296902)
        val secondSpinner = ViewFinder.findChildViewById<View>(constraintLayout2, 2131296903) as MultiSelectSpinner?
            ?: throw missingView(constraintLayout2, 2131296903)
        ViewFinder.findChildViewById<View>(constraintLayout2, 2131296906) as Space?
            ?: throw missingView(constraintLayout2, 2131296906)
        ViewFinder.findChildViewById<View>(constraintLayout2, 2131297012) as TextView?
            ?: throw missingView(constraintLayout2, 2131297012)
        ViewFinder.findChildViewById<View>(constraintLayout2, 2131297022) as TextView?
            ?: throw missingView(constraintLayout2, 2131297022)
        ViewFinder.findChildViewById<View>(constraintLayout2, 2131297034) as TextView?
            ?: throw missingView(constraintLayout2, 2131297034)
        // Groups the two checkboxes with their matching filter spinners; onCreate later reads them
        // back as spinnerPair.
        val spinnerPairBinding = SpinnerPairBinding(
            firstCheckBox,
            secondCheckBox,
            firstSpinner,
            secondSpinner
        )
        val sheetButton = ViewFinder.findChildViewById<View>(constraintLayout1, 2131296429) as ImageButton?
            ?: throw missingView(constraintLayout1, 2131296429)
        val sheetGroup = ViewFinder.findChildViewById<View>(constraintLayout1, 2131296573) as Group?
            ?: throw missingView(constraintLayout1, 2131296573)
        val sixViewBinding = SixViewBinding(
            constraintLayout1,
            constraintLayout1,
            reportPeriodBinding,
            spinnerPairBinding,
            sheetButton,
            sheetGroup,
            0
        )
        // The content view is cast to ConstraintLayout at 261 and used for both the first and
        // seventh binding slots.
        val contentView = ViewFinder.findChildViewById<View>(inflatedLayout, 2131296827)
            ?: throw missingView(inflatedLayout, 2131296827)
        val firstFrame = ViewFinder.findChildViewById<View>(contentView, 2131296481) as FrameLayout?
            ?: throw missingView(contentView, 2131296481)
        val firstGuideline = ViewFinder.findChildViewById<View>(contentView, 2131296605) as Guideline?
            ?: throw missingView(contentView, 2131296605)
        val secondGuideline = ViewFinder.findChildViewById<View>(contentView, 2131296606) as Guideline?
            ?: throw missingView(contentView, 2131296606)
        val thirdGuideline = ViewFinder.findChildViewById<View>(contentView, 2131296607) as Guideline?
            ?: throw missingView(contentView, 2131296607)
        val secondFrame = ViewFinder.findChildViewById<View>(contentView, 2131296662) as FrameLayout?
            ?: throw missingView(contentView, 2131296662)
        val contentLayout = contentView as ConstraintLayout
        val timeFrameSpinner = ViewFinder.findChildViewById<View>(contentView, 2131296904) as Spinner?
            ?: throw missingView(contentView, 2131296904)
        val eightViewBinding = EightViewBinding(
            contentLayout,
            firstFrame,
            firstGuideline,
            secondGuideline,
            thirdGuideline,
            secondFrame,
            contentLayout,
            timeFrameSpinner
        )
        val reportSpinner = ViewFinder.findChildViewById<View>(inflatedLayout, 2131296994) as Spinner?
            ?: throw missingView(inflatedLayout, 2131296994)
        // The inflated root is the CoordinatorLayout. The bottom sheet behaviour fetched later
        // relies on it being the parent of the sheet layout.
        val coordinatorLayout = inflatedLayout as CoordinatorLayout
        val constraintViewBinding = ConstraintViewBinding(
            coordinatorLayout,
            toolbar,
            sixViewBinding,
            eightViewBinding,
            reportSpinner,
            0
        )
        binding = constraintViewBinding
        setContentView(coordinatorLayout)
        // contentView of the outer binding holds the toolbar passed above, which becomes the
        // support action bar that shows the up and home buttons.
        val actionBar = binding.contentView as Toolbar
        setSupportActionBar(actionBar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(true)
        }

        // The report view model comes through a factory that wraps a ReportsViewModelFactory built
        // with index 0.
        viewModel = ViewModels.ofActivity(
            this, ReportsViewModel::class.java, ViewModelFactory(ReportsViewModelFactory(this, 0), 0)
        ) as ReportsViewModel
        // Time frame spinner adapter. The listener gets the adapter and this activity, so a time
        // frame selection can be resolved against the adapter's items.
        val deltaCalculatorAdapter = SimpleListAdapter(
            this, 2131493057, 2131493058,
            null,
            18
        )
        ((binding.extra as EightViewBinding).seventhView as Spinner).setAdapter(deltaCalculatorAdapter)
        Logger.debug("--- Setting time frame update listener", *arrayOfNulls(0))
        ((binding.extra as EightViewBinding).seventhView as Spinner).setOnItemSelectedListener(
            ReportsTimeFrameListener(deltaCalculatorAdapter, this)
        )
        timeFrameAdapter = deltaCalculatorAdapter
        val reportListAdapter = SimpleListAdapter(
            this, android.R.layout.simple_spinner_dropdown_item,
            0,
            -1,
            10
        )
        // This activity is the report type spinner's selection listener, so a selection ends up in
        // onItemSelected.
        val filterSpinner = binding.footerView as Spinner
        filterSpinner.setAdapter(reportListAdapter)
        filterSpinner.setOnItemSelectedListener(this)
        // newDrawable gives a separate drawable, so the colour filter tints only this spinner's
        // background. A background without a constant state is left untinted.
        filterSpinner.getBackground().getConstantState()?.newDrawable()?.let { constantStateDrawable ->
            constantStateDrawable.setColorFilter(
                PorterDuffColorFilter(
                    ColorResolver.getColor(this, 2131100590),
                    PorterDuff.Mode.SRC_ATOP
                )
            )
            filterSpinner.setBackground(constantStateDrawable)
        }
        reportsListAdapter = reportListAdapter
        // All view model streams go to ReportsUiCallback, and the index picks the handling: 0
        // apps, 1 ranges, 2 report, 3 options, 4 loading, 5 events, 6 purchase state.
        DeltaCalculator.observe(
            viewModel.appsLiveData, this, ReportsUiCallback(
                this,
                0
            )
        )
        // Reads back the SpinnerPairBinding built earlier from the payload binding's extra slot.
        val spinnerPair = (binding.payload as SixViewBinding).extra as SpinnerPairBinding
        spinnerPair.firstSpinner.setOnItemsSelectedListener(
            ReportsItemsListener(this, 0)
        )
        // Only the second filter spinner gets its items here, the country names. The first spinner
        // is only given a listener.
        spinnerPair.secondSpinner.setItems(FilterItems.countryNames)
        spinnerPair.secondSpinner.setOnItemsSelectedListener(
            ReportsItemsListener(this, 1)
        )
        val payloadBinding = binding.payload as SixViewBinding
        val viewType = payloadBinding.viewType
        val container =
            payloadBinding.contentView
        val constraintLayout = when (viewType) {
            0 -> container as ConstraintLayout
            1 -> container as ConstraintLayout
            else -> container as ConstraintLayout
        }
        // BottomSheetBehavior.from throws IllegalArgumentException unless the view is a
        // CoordinatorLayout child with a bottom sheet behaviour, so the layout has to declare one.
        val behavior = BottomSheetBehavior.from(constraintLayout)
        (payloadBinding.footerView as ImageButton).setOnClickListener {
            // 3 (expanded) goes with the down arrow, 4 (collapsed) with the up arrow.
            val expand = behavior.state != BottomSheetBehavior.STATE_EXPANDED
            // Any state other than expanded, such as collapsed, dragging or settling, expands the
            // sheet. Only an expanded sheet collapses.
            behavior.state = if (expand) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
            (payloadBinding.footerView as ImageButton).setImageResource(if (expand) R.drawable.arrow_down_24dp else R.drawable.arrow_up_24dp)
        }
        // Swaps which of the two loading frames is visible, so exactly one of them shows at a
        // time.
        DeltaCalculator.observe(
            viewModel.loadingLiveData, this
        ) { state ->
            // Only LOADED shows the report; any other state shows the loading frame.
            val frames = binding.extra as LoadingFrames
            frames.secondView.visibility = if (state == ReportState.LOADED) View.VISIBLE else View.GONE
            frames.thirdView.visibility = if (state == ReportState.LOADED) View.GONE else View.VISIBLE
        }
        DeltaCalculator.observe(
            viewModel.rangesLiveData, this, ReportsUiCallback(
                this,
                1
            )
        )
        DeltaCalculator.observe(
            viewModel.reportLiveData, this, ReportsUiCallback(
                this,
                2
            )
        )
        DeltaCalculator.observe(
            viewModel.optionsLiveData, this, ReportsUiCallback(
                this,
                3
            )
        )
        DeltaCalculator.observe(
            viewModel.loading, this, ReportsUiCallback(
                this,
                4
            )
        )
        // The event channel is observed directly rather than through DeltaCalculator, and a new
        // index-5 callback is built for each emitted value.
        viewModel.eventChannel.observe(this, ActionDelegate<Any?> { ReportsUiCallback(
            this,
            5
        )(it) })
        spinnerPair.firstCheckBox.setOnCheckedChangeListener(
            ReportsCheckedListener(this, 0)
        )
        spinnerPair.secondCheckBox.setOnCheckedChangeListener(
            ReportsCheckedListener(this, 1)
        )
        // Listens for the AdMob refresh filter broadcast for as long as the activity exists. It is
        // unregistered in onDestroy.
        broadcastReceiver = ActionReceiver(10, this)
        LocalBroadcasts.getInstance(this).registerReceiver(
            broadcastReceiver,
            AdMobActions.REFRESH_FILTER
        )
        // Runs on every onCreate, including recreation after a configuration change, so each
        // recreation queues another sync.
        SyncTrigger.enqueueDataSync(this)
        // The second view model uses index 1 for both the inner and outer factory, unlike the
        // report view model's 0.
        paidFeaturesViewModel = ViewModels.ofActivity(this,
            DashboardViewModel::class.java,
            ViewModelFactory(ReportsViewModelFactory(
                this,
                1
            ), 1)
        ) as DashboardViewModel
        // Purchase state changes go to the index-6 callback.
        paidFeaturesViewModel.purchaseState.observe(
            this,
            ActionDelegate<Boolean> { ReportsUiCallback(this, 6)(it) }
        )
    }

    /**
     * Returning true keeps the inflated menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)

        val inflater: MenuInflater = menuInflater

        inflater.inflate(2131623937, menu)

        return true
    }

    /**
     * Always returns true, so the menu is shown on every preparation.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)
        return true
    }

    /**
     * Removes the receiver registered in onCreate, so it stops getting broadcasts once the
     * activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcasts.getInstance(this).unregisterReceiver(broadcastReceiver)
        Logger.debug("--- Report activity destroyed", *arrayOfNulls(0))
    }

    /**
     * A null item is ignored. Any non-null item is cast to ReportType, so the adapter must hold
     * only ReportType values or a ClassCastException is thrown.
     */
    override fun onItemSelected(
        parent: AdapterView<*>?, view: View?, position: Int,
        id: Long
    ) {
        val adapter = (binding.footerView as Spinner).getAdapter() as SimpleListAdapter

        val item = adapter.getItem(position)

        item?.let {
            val reportType = it as ReportType

            // Selecting a paid report type asks for the account check; null is passed for the
            // second argument.
            viewModel.selectReport(reportType, null, reportType.paidReport)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * Delegates to handleMenuItem from ReportsMenuHandler and returns its result as the handled
     * flag.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        item.getItemId()

        return handleMenuItem(item)
    }

    override fun onResume() {
        super.onResume()
        applicationContext
    }
}
