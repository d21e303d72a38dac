/*
 * Streams every application, sorted by appName, from the database into the view model.
 */
package app.applications

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import dao.AppInfoSource
import app.util.ServiceLocator
import java.util.concurrent.Callable

internal suspend fun loadApplications(viewModel: ApplicationViewModel) {
    ServiceLocator.get(AppInfoSource::class.java).let {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM Application ORDER BY appName", 0)
        // Room reruns the query whenever the Application table changes, so collect keeps calling
        // loadResult and this function suspends until cancelled.
        CoroutinesRoom.createFlow(
            it.database,
            false,
            arrayOf("Application"),
            Callable { it.readApplications(query) },
        ).collect { result ->
            viewModel.loadResult(result)
        }
    }
}
