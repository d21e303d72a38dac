/*
 * Lists earnings report files from the configured bucket. GoogleAccountAuthorizer supplies a token
 * for the reports scope, the lambda passes that token to ReportsApi, and the loader returns the
 * response's earningReportFiles list.
 */
package app.admob

import auth.AuthScopes
import app.billing2.GoogleAccountAuthorizer
import app.settings2.AppConstants
import app.util.ServiceLocator
import net.garvotec.android.apps.myandroidearnings.data.rest.api.ReportsApi
import net.garvotec.android.apps.myandroidearnings.data.rest.model.gplay.ReportFile
import net.garvotec.android.apps.myandroidearnings.data.sync.DataSyncWorker

class EarningReportFilesLoader(private val worker: DataSyncWorker) {
    suspend fun load(): List<ReportFile> {
        // Uses the reports scope and key; lists the configured bucket with the authorization
        // header from the token.
        return GoogleAccountAuthorizer.withAuthorization(
            context = worker.applicationContext,
            keyProvider = AppConstants.getString(2131952054),
            scope = AuthScopes.reportsScope,
        ) { token ->
            ServiceLocator.get(ReportsApi::class.java).getEarningReportsFiles(
                bucket = AppConstants.getString(2131952044), token = token,
            )
        }.earningReportFiles
    }
}
