/*
 * Carries the star rating and its RatingChangeListener from the rating dialog to
 * FeedbackClickListener.
 */
package app.rating2;

public final class RatingSelection {
    public final RatingChangeListener listener;
    public final float rating;

    public RatingSelection(RatingChangeListener listener, float rating) {
        this.listener = listener;
        this.rating = rating;
    }
}
