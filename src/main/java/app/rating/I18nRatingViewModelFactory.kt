package app.rating

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes the [RatingViewModel] of a project on a translation server; the project id is
 * "owner/name". The locale is given but the rating doesn't send it.
 */
class I18nRatingViewModelFactory(
    private val server: String,
    private val projectId: String,
    private val locale: String,
    private val clientId: String,
    private val buildId: String
) : ViewModelProvider.Factory {
    /**
     * Project id "a/b" gives owner "a" and name "b". "a/b/c" gives "a" and "b/c", and an id with
     * no slash gives the whole id for both.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RatingViewModel(
            server,
            projectId.substringBefore('/'),
            projectId.substringAfter('/'),
            clientId,
            buildId
        ) as T
}
