package app.revenue

import app.function.Supplier
import app.function.Transformer
import app.reports.charts.ReportType
import net.garvotec.android.apps.myandroidearnings.ui.reports.AbstractReportFragment
import net.garvotec.android.apps.myandroidearnings.ui.reports.ReportsActivity

/**
 * A drill-down menu item of the revenue by app report: switches the screen to the report its
 * number names (0/1 daily revenue, 2/3 revenue by source, 4/5 daily revenue by source, 6/7 daily
 * revenue by country, 8 year to year comparison) with the options the filter makes. The paid report
 * goes through the account check.
 */
class ReportAction(
    private val report: Int,
    private val filter: Transformer,
    private val fragment: AbstractReportFragment
) : Supplier {
    override fun create(): Any {
        // Each pair of numbers shares a report. Any number outside 0 to 7, not only 8, opens the
        // year to year comparison.
        fragment.openReport(when (report) {
            0, 1 -> 2131296816
            2, 3 -> 2131296824
            4, 5 -> 2131296819
            6, 7 -> 2131296817
            else -> 2131296825
        }, filter)
        // Supplier must return a value; the switch itself is the result that matters.
        return Unit
    }
}

/** Switches the reports screen to the report with the given id, with the options [filter] makes; a paid report goes through the account check. */
fun AbstractReportFragment.openReport(reportId: Int, filter: Transformer) {
    val viewModel = (requireActivity() as ReportsActivity).viewModel
    // first throws NoSuchElementException when no report in the view model has this id.
    val reportType = viewModel.reports.first { (it as ReportType).id == reportId } as ReportType
    // The paid flag goes along so that paid reports pass the account check.
    viewModel.selectReport(reportType, filter, reportType.paidReport)
}
