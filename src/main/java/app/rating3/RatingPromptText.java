/*
 * Holds the title, message and button labels of a rating prompt, chosen by an integer variant:
 * variant 1 gives an apology that asks what went wrong, and any other value gives a thank-you that
 * asks for an app store review; showPrompt is set true in both cases.
 */
package app.rating3;

public final class RatingPromptText {
    public final boolean showPrompt;
    public final int variant;
    public String title;
    public String message;
    public String dismissLabel;
    public String confirmLabel;

    public RatingPromptText(int variant) {
        this.variant = variant;
        if (variant == 1) {
            title = "We're Really Sorry";
            message = "Could you tell us what problem you faced. This will help us improve.";
            dismissLabel = "Submit";
            confirmLabel = "No Thanks!";
            showPrompt = true;
            return;
        }
        this.title = "Thank you!";
        this.message = "Would you like to post your review on app store. This will help and motivate us a lot.";
        this.dismissLabel = "No Thanks!";
        this.confirmLabel = "Sure";
        this.showPrompt = true;
    }
}
