/*
 * Moves the blocking submission in RatingSubmitWork onto Dispatchers.IO, suspending the caller
 * until it finishes.
 */
package app.rating

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RatingSubmitLauncher(val viewModel: RatingViewModel, val rating: Int) {

    suspend fun launch() {
        withContext(Dispatchers.IO) {
            RatingSubmitWork(viewModel, rating).submit()
        }
    }

}
