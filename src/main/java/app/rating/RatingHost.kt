package app.rating

/** The activity that hosts a [RatingDialog] and takes its rating. */
interface RatingHost
