package app.revenue

import app.filter.KeyedFilter
import app.reports.charts.ContextMenuItem
import app.reports.charts.PieChartFragment

import billing.Earnings

/**
 * Shows a pie chart of revenue per app.
 */
class RevenueByAppFragment() : PieChartFragment() {
  override fun getSeriesName(earnings: Earnings) = earnings.product.packageId

  override fun getDetailLabel(
    earnings: Earnings,
    labelMap: MutableMap<String, String>
  ): String {
    // Falls back to the raw product id when the label map has no entry for it.
    var label = labelMap[earnings.product.packageId]
      ?: earnings.product.packageId
    // Labels over 200 characters keep their first 200 and gain an ellipsis, so a 250-character
    // name shows as 201 characters.
    if (label.length > 200) label = label.substring(0, 200) + "…"
    return label
  }

  fun getTitle() = "Revenue by app fragment"

  override fun drillDown(title: String, key: String) {
    // Both filters share the same key and title and differ only in the second argument, 8 for all
    // data and 9 for the last 30 days.
    val allDetailFilter = KeyedFilter(key, 8, title)
    val last30DaysFilter = KeyedFilter(key, 9, title)
    // Each report number 0 to 8 is paired with the filter its label names, so the even entries use
    // all data and the odd ones use the last 30 days.
    showContextMenu(title, arrayOf(
      ContextMenuItem("Daily revenue",
        ReportAction(
          0,
          allDetailFilter, this)
      ),
      ContextMenuItem(" - Last 30 days Daily revenue",
        ReportAction(1,
          last30DaysFilter, this)
      ),
      ContextMenuItem("Revenue by source",
        ReportAction(
          2,
          allDetailFilter, this)
      ),
      ContextMenuItem("- Last 30 days Revenue by source",
        ReportAction(
          3,
          last30DaysFilter, this)
      ),
      ContextMenuItem("Daily revenue by source",
        ReportAction(
          4,
          allDetailFilter, this)
      ),
      ContextMenuItem("- Last 30 days Daily revenue by source",
        ReportAction(
          5,
          last30DaysFilter, this)
      ),
      ContextMenuItem("Daily revenue by country",
        ReportAction(
          6,
          allDetailFilter, this)
      ),
      ContextMenuItem("- Last 30 days Daily revenue by country",
        ReportAction(
          7,
          last30DaysFilter, this)
      ),
      ContextMenuItem("Year to year comparison",
        ReportAction(
          8,
          allDetailFilter, this)
      )
    ))
  }

  companion object {
    const val DEFAULT_TYPE = 0
  }
}
