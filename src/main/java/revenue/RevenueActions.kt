package revenue

import app.function.Supplier
import app.function.Transformer
import app.revenue.openReport
import net.garvotec.android.apps.myandroidearnings.ui.reports.AbstractReportFragment

/**
 * A drill-down menu item of a daily revenue by app, country or source report: switches the screen
 * to daily revenue (pages 0 and 1) or to the year to year comparison (page 2, paid, through the
 * account check), with the options the query makes.
 */
open class ReportPageAction(
    private val page: Int,
    private val query: Transformer,
    private val fragment: AbstractReportFragment
) : Supplier {
    override fun create(): Any {
        // Only page 2 opens the comparison. Pages 0, 1 and any other value open the first report.
        // Both values are resource ids handed to openReport.
        fragment.openReport(if (page == 2) 2131296825 else 2131296816, query)
        // Supplier.create must return a value; Unit stands for none.
        return Unit
    }
}

class AppRevenueAction(page: Int, query: Transformer, fragment: AbstractReportFragment) : ReportPageAction(page, query, fragment)

class CountryRevenueAction(page: Int, query: Transformer, fragment: AbstractReportFragment) : ReportPageAction(page, query, fragment)

class SourceRevenueAction(page: Int, query: Transformer, fragment: AbstractReportFragment) : ReportPageAction(page, query, fragment)
