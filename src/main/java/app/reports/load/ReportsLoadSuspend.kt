/*
 * Delegates a load request to the holder's binder and returns its result.
 */
package app.reports.load

import loader.LoadRequest

internal suspend fun ReportsLoadSuspend(holder: ViewModelHolder, request: LoadRequest): Any? {
    return holder.binder.load(request)
}
