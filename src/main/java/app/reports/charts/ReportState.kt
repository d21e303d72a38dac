package app.reports.charts

/** Whether the report on the reports screen is being loaded or is shown. */
enum class ReportState {
    /**
     * Shown while the report's data is being read.
     */
    LOADING,
    LOADED
}
