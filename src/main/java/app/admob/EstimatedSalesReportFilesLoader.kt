package app.admob

import auth.AuthScopes
import app.billing2.GoogleAccountAuthorizer
import app.settings2.AppConstants
import app.util.ServiceLocator
import net.garvotec.android.apps.myandroidearnings.data.rest.api.ReportsApi
import net.garvotec.android.apps.myandroidearnings.data.sync.DataSyncWorker

class EstimatedSalesReportFilesLoader(private val worker: DataSyncWorker) {
    suspend fun load(): List<RemoteFileData> {
        // Same key and scope as the earning report loader; only the API call differs.
        return GoogleAccountAuthorizer.withAuthorization(
            context = worker.applicationContext,
            keyProvider = AppConstants.getString(2131952054),
            scope = AuthScopes.reportsScope,
        ) { token ->
            ServiceLocator.get(ReportsApi::class.java).getEstimatedSalesReportsFiles(
                bucket = AppConstants.getString(2131952044),
                token = token,
            ).earningReportFiles
        }
    }
}
