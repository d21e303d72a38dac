package app.rating

/** Where the rating screen is: the dialog open, the rating on its way, or the server's answer. */
enum class RatingSubmitResult {
    /**
     * The starting value of RatingViewModel.result.
     */
    NOT_SUBMITTED,
    SUBMITTING,
    SUCCESS,
    /**
     * The server's answer was a failure.
     */
    ERROR
}
