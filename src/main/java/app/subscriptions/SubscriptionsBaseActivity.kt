/*
 * Sets up the subscriptions screen: onCreate inflates the layout, writes a linked privacy text,
 * gets a SubscriptionsViewModel backed by the application's billing manager and observes its
 * status, prices and events. It then fills the features container with one FeatureView per feature
 * of the activity's subscriptions list and ties the billing manager to this lifecycle. The options
 * menu opens a dialog asking for a purchase code. The code assumes the instance is a
 * SubscriptionsActivity in the app's own Application subclass; either cast throws otherwise.
 */
package app.subscriptions

import android.os.Bundle
import android.text.InputType
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.applications.DialogButtonListener
import app.base.BaseActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.function.EntryWriter
import app.listeners.ViewClickListener
import app.observers.ActionDelegate
import app.subscriptions.model.SubscriptionPrice
import app.ui.binding.SubscriptionsBinding
import java.math.BigDecimal
import java.math.RoundingMode
import net.garvotec.android.apps.myandroidearnings.MyAndroidEarningsApplication
import net.garvotec.android.apps.myandroidearnings.R
import net.garvotec.android.apps.myandroidearnings.ui.iab.SubscriptionsActivity
import net.garvotec.android.commons.iab.view.FeatureView

abstract class SubscriptionsBaseActivity : BaseActivity() {

    companion object {

        /** Read by DialogButtonListener's cancel branch. */
        const val defaultValue = 0

        /**
         * Divides the amount by the unit count at scale 10, rounding HALF_UP: 12.00 over 12 gives
         * 1.0000000000, 10 over 3 gives 3.3333333333; a count of 0 throws ArithmeticException.
         */
        fun SubscriptionPrice.toUnitAmount(): BigDecimal {
            return this.amount.divide(
                    this.unit.count.toBigDecimal(),
                    10,
                    RoundingMode.HALF_UP)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lazy binding is inflated on its first read, here at the latest.
        setContentView(binding.root)
        val subscriptionsLink = getString(R.string.subscriptions_action_link)
        // The map supplies the value for the SUBSCRIPTIONS_LINK key used by the privacy text.
        EntryWriter.setLinkedText(binding.activitySubscriptionChangeText, R.string.subscriptions_privacy_links, mapOf("SUBSCRIPTIONS_LINK" to subscriptionsLink), SubscriptionsCallback(this, 0))
        val activity = this as SubscriptionsActivity
        val billingInstance = (activity.application as MyAndroidEarningsApplication).billingManager
        // A factory is needed because the view model takes the billing manager as a constructor
        // argument; the provider reuses an existing instance across configuration changes, so the
        // initializer runs only when none exists.
        viewModel = ViewModelProvider(this, viewModelFactory { initializer { SubscriptionsViewModel(billingInstance) } })[SubscriptionsViewModel::class.java]

        // Observing with this activity as owner ties delivery to its lifecycle; each LiveData gets
        // its own SubscriptionsCallback, told apart by the second argument.
        viewModel.status.observe(this, ActionDelegate(10, SubscriptionsCallback(this, 1)))
        viewModel.prices.observe(this, ActionDelegate(10, SubscriptionsCallback(this, 2)))
        viewModel.events.observe(this, ActionDelegate(10, SubscriptionsCallback(this, 3)))

        binding.subscribeButton.setOnClickListener(ViewClickListener(6, this))

        val featuresList = activity.subscriptions

        with(binding.featuresContainer) {
            // Clearing first drops any children the inflated layout already holds, so the
            // container holds only the feature views added below.
            removeAllViews()
        }

        // Every feature view gets this pixel size as bottom margin, spacing the list evenly.
        val dimensionPixelSize = binding.featuresContainer.context.resources.getDimensionPixelSize(R.dimen.general_margin_v1)
        val featuresContext = binding.featuresContainer.context

        for (feature in featuresList) {
            val featureView = FeatureView(featuresContext)
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(0,0,0,dimensionPixelSize)
            featureView.layoutParams = layoutParams

            // If the drawable cannot be loaded, getDrawable yields null and the view gets no icon.
            featureView.icon = ContextCompat.getDrawable(featuresContext, feature.icon)
            featureView.description = featuresContext.getString(feature.description)
            featureView.title = featuresContext.getString(feature.title)
            binding.featuresContainer.addView(featureView)
        }

        // the billing manager follows this activity's lifecycle
        lifecycle.addObserver(billingInstance)
    }

    /**
     * final keeps subclasses from changing the menu; returning true makes it show.
     */
    final override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_subscriptions, menu)
        return true
    }

    /**
     * The purchase-code entry returns true after showing its dialog; any other item falls through
     * to super.
     */
    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_subscriptions_action_play_purchases -> {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(R.string.dialog_enter_purchase_code_title)

                // Set up the input
                val input = EditText(this)
                // The same pixel size becomes the margin on all four sides of the input.
                val dimensionPixelSize = input.context.resources.getDimensionPixelSize(R.dimen.leanback_details_half_icon_height)
                val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.setMargins(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize)
                input.layoutParams = layoutParams
                input.inputType = InputType.TYPE_CLASS_TEXT

                // The EditText sits in a FrameLayout because margins take effect only through a
                // parent, which is why the input uses FrameLayout.LayoutParams.
                val mainLayout = FrameLayout(this)
                mainLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                mainLayout.addView(input)
                builder.setView(mainLayout)

                // Set up the buttons
                builder.setPositiveButton(R.string.dialog_enter_purchase_code_submit, DialogButtonListener(input, this, 1))

                builder.setNegativeButton(android.R.string.cancel, DialogButtonListener(1))

                builder.create().show()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first read must not race another thread;
     * every read shown here is in a main-thread lifecycle callback.
     */
    val binding by lazy(mode = LazyThreadSafetyMode.NONE) { SubscriptionsBinding.inflate(layoutInflater) }

    /**
     * Assigned in onCreate; a read before then throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: SubscriptionsViewModel
}
