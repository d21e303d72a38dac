/*
 * Updates an Application through the located AppInfoSource on the IO dispatcher, suspending the
 * caller until done.
 */
package app.applications

import app.billing3.Application
import dao.AppInfoSource
import app.util.ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun Application.updateInDatabase() {
    withContext(Dispatchers.IO) {
        ServiceLocator.get(AppInfoSource::class.java).update(this@updateInDatabase)
    }
}
