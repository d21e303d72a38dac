package email;

/**
 * The subject the app gives feedback emails from the rate prompt.
 */
public final class RatingEmail {
    /**
     * Static and mutable; null until something assigns it.
     */
    public static String subject;

    private RatingEmail() {
    }
}
