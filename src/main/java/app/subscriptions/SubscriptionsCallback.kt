/*
 * Passes one value to the subscriptions screen, and the kind fixed at construction decides what is
 * done with it. showPrices rebuilds the row group and tags each row with its product id.
 * showStatus later matches held subscriptions against those tags, so rows must exist before any
 * can be marked active.
 */
package app.subscriptions

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import app.billing.BillingResponse
import app.products.PeriodUnit
import app.products.Subscription
import app.subscriptions.SubscriptionsBaseActivity.Companion.toUnitAmount
import app.subscriptions.model.SubscriptionPrice
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import net.garvotec.android.apps.myandroidearnings.R
import net.garvotec.android.commons.iab.view.SubscriptionView

/**
 * Callbacks of the subscriptions screen, chosen by [kind]: 0 a click on the link to Play's
 * subscriptions page, 1 the subscriptions held, 2 the prices, 3 a billing error.
 */
class SubscriptionsCallback(private val activity: SubscriptionsBaseActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.subscriptions_action_link))))
            1 -> showStatus(value as List<Subscription>)
            2 -> showPrices(value as List<SubscriptionPrice>)
            else -> {
                val error = value as BillingResponse
                Toast.makeText(activity, activity.getString(R.string.subscription_billing_error, error.code), Toast.LENGTH_LONG).show()
            }
        }
    }

    // Each subscription row carries its product id as tag.
    private fun showStatus(items: List<Subscription>) {
        val group = activity.binding.group
        for (i in 0 until group.childCount) {
            val view = group.getChildAt(i) as? SubscriptionView ?: continue
            // A row is active only if some held entry has its product id and is paid for, so rows
            // with no matching entry turn inactive.
            view.active = items.any { it.sku == view.tag && it.active }
        }
    }

    private fun showPrices(prices: List<SubscriptionPrice>) {
        val group = activity.binding.group
        // Old rows are dropped so a repeated price update doesn't add duplicate rows.
        group.removeAllViews()
        val margin = activity.resources.getDimensionPixelSize(R.dimen.general_margin_v1)
        // The monthly plan's unit amount is the baseline for savings. It is null when no monthly
        // price is listed, and then no row shows a discount.
        val monthly = prices.firstOrNull { it.unit == PeriodUnit.MONTH }?.toUnitAmount()
        val number = NumberFormat.getNumberInstance().apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }
        for (price in prices) {
            val view = SubscriptionView(activity)
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(0, 0, 0, margin)
            view.layoutParams = layoutParams
            // This tag is the key that showStatus compares product ids against.
            view.tag = price.sku
            view.id = View.generateViewId()
            view.title = when (price.unit) {
                PeriodUnit.MONTH -> activity.getString(R.string.subscription_title_month)
                PeriodUnit.YEAR -> activity.getString(R.string.subscription_title_year)
                else -> activity.getString(R.string.subscription_title_months, price.unit.count)
            }
            view.period = when (price.unit) {
                PeriodUnit.MONTH -> activity.getString(R.string.subscription_period_month)
                PeriodUnit.YEAR -> activity.getString(R.string.subscription_period_year)
                else -> activity.getString(R.string.subscription_period_months, price.unit.count)
            }
            view.totalPrice = price.formattedPrice
            val unitAmount = price.toUnitAmount()
            // Only plans longer than one month show a relative price and a possible saving.
            if (price.unit.count > 1) {
                view.relativePrice = activity.getString(R.string.subscription_relative_price, number.format(unitAmount))
                // The saving is measured against the monthly subscription's price.
                if (monthly != null && monthly.signum() > 0 && unitAmount < monthly) {
                    // With a monthly amount of 10.00 and 8.00 here, 8/10 = 0.8, 1 − 0.8 = 0.2, and
                    // times 100 this gives 20. The ten-digit division keeps rounding error out of
                    // the whole-number percent.
                    val percent = BigDecimal.ONE.subtract(unitAmount.divide(monthly, 10, RoundingMode.HALF_UP))
                        .multiply(BigDecimal(100)).setScale(0, RoundingMode.HALF_UP).toInt()
                    view.discount = activity.getString(R.string.subscription_you_save_percent, percent)
                }
            }
            // A trial line appears only when the price carries a recognised free phase, and its
            // day count comes from that OfferPhase.
            price.trial?.let { view.trial = activity.getString(R.string.subscription_trial, it.days) }
            view.active = price.active
            group.addView(view)
        }
        // The first subscription is chosen until the user picks another.
        if (group.childCount > 0) {
            group.select(group.getChildAt(0).id)
        }
    }
}
