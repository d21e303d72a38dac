/*
 * Loads report rows for a fragment's options, reusing rows cached under a key built from those
 * options. It then hands them on the main thread to ReportVisibilityUpdater, together with a
 * package-to-app-name map and the caller's transformer.
 */
package app.reports.charts

import java.util.ArrayList

import app.reports.revenue.Metric2
import app.util.Logger
import app.util.ServiceLocator
import billing.Earnings as ReportRow
import dao.AppInfoSource
import app.function.Transformer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import net.garvotec.android.apps.myandroidearnings.data.reports.options.TimeRange
import net.garvotec.android.apps.myandroidearnings.ui.reports.AbstractReportFragment

internal suspend fun LoadReportRowsSuspend(
    fragment: AbstractReportFragment,
    timeRange: TimeRange,
    transformer: (ReportData) -> Unit
) {
    // If two app infos share a package id, toMap keeps the last app name.
    val apps =
        ServiceLocator.get(AppInfoSource::class.java).getAppInfos().map { it.packageId to it.appName }.toMap()
    val cacheKey = ReportsCache.optionsKey(fragment.options)
    Logger.debug("Returning cached results for key %s", cacheKey)
    // On a cache miss, rows are fetched once per selected metric and joined in metric order. They
    // are then stored under a key recomputed from the same options, so a later call with equal
    // options skips fetching.
    var rows = ReportsCache.cache.get(cacheKey) as List<ReportRow?>?
    if (rows == null) {
        val loadedRows = ArrayList<ReportRow?>()

        for (metric in fragment.options.metrics) {
            val fetched = (metric as Metric2).fetch(
                timeRange,
                fragment.options.countryFilter,
                fragment.options.appFilter
            )
            loadedRows.addAll(fetched as List<ReportRow?>)
        }

        rows = loadedRows
        val storeKey = ReportsCache.optionsKey(fragment.options)
        Logger.debug("Storing cached results for key %s", storeKey)
        ReportsCache.cache.put(storeKey, rows)
    }

    withContext(Dispatchers.Main) {
        ReportVisibilityUpdater(fragment, rows, Transformer { transformer(it as ReportData) }, timeRange, apps, null).invoke(this, null)
    }
}
