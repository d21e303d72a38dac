package listener;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Consent info update failure listener that does nothing: a failed update leaves the consent state
 * as it was.
 */
public final class NoOpListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    /**
     * The error is dropped: neither logged nor shown.
     */
    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
    }
}
