package app.rating

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The rating of the project [projectOwner]/[projectName] on the translation server [host], sent
 * with this install's [clientId] and the app's [appVersion]; [result] is where it stands.
 */
class RatingViewModel(
    val host: String,
    val projectOwner: String,
    val projectName: String,
    val clientId: String,
    val appVersion: String
) : ViewModel() {
    /**
     * Starts at NOT_SUBMITTED. It is set through value, which must run on the main thread.
     */
    val result = MutableLiveData(RatingSubmitResult.NOT_SUBMITTED)
}
