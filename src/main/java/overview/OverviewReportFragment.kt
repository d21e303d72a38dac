/*
 * Builds the overview list once runOnLifecycle delivers the report data. The valid earnings are
 * summed into an insertion-ordered map of label to amount, and one TextView per entry goes into
 * overview_rows.
 */
package overview

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.core.ChartLabelFormatter
import app.filter.EarningsFilters
import app.settings2.AppConstants
import billing.Earnings
import billing.EarningsCategory
import model.ProductType
import app.reports.revenue.MetricKind
import app.reports.revenue.MetricType
import net.garvotec.android.apps.myandroidearnings.R
import net.garvotec.android.apps.myandroidearnings.ui.reports.AbstractReportFragment

/**
 * The overview report: one row for the total of the range, one for each revenue source and one for
 * each app, each with its sum of the sellers' amounts.
 */
class OverviewReportFragment : AbstractReportFragment(R.layout.fragment_overview_report) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        runOnLifecycle { data ->
            val rows = LinkedHashMap<String, Double>()
            fun add(label: String, amount: Double) { rows[label] = (rows[label] ?: 0.0) + amount }
            val earnings = (data.earnings as List<Earnings>).filter { EarningsFilters.isValid(it) }
            // Seeding "Total" first puts it at the top of the list and shows zero even when no
            // rows are valid.
            rows["Total"] = 0.0
            for (row in earnings) {
                val amount = row.getPrice(EarningsCategory.SELLERS)?.amount ?: 0.0
                add("Total", amount)
                // AD_UNIT products count toward the ADMOB label, all others toward GOOGLE_PLAY.
                // For example, an ad unit row of 2.0 and another row of 3.0 give Total 5.0, 2.0
                // and 3.0.
                add((if (row.product.productType == ProductType.AD_UNIT) MetricType.ADMOB else MetricKind.GOOGLE_PLAY).label, amount)
            }
            // This second pass keeps every source entry ahead of the app entries in the map's
            // order.
            for (row in earnings) {
                // An app with no name in appsMap is listed by its package id.
                add(data.appsMap[row.product.packageId] as String? ?: row.product.packageId, row.getPrice(EarningsCategory.SELLERS)?.amount ?: 0.0)
            }
            val currency = AppConstants.getString(2131952053)
            val list = view.findViewById<LinearLayout>(R.id.overview_rows)
            // Clears the rows of an earlier load so that a reload does not append them again.
            list.removeAllViews()
            for ((label, amount) in rows) {
                list.addView(TextView(requireContext()).apply {
                    text = "$label: ${ChartLabelFormatter.formatAmount(requireContext(), amount, currency, data.incognitoMode)}"
                    // The tag keeps each row's label and unformatted amount.
                    tag = label to amount
                })
            }
        }
    }
}
