package app.ui.controls;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.ShareCompat;

import java.util.ArrayList;

/**
 * Stand-in: androidx.core.app.ShareCompat.IntentBuilder with its fields open, as the app's code
 * uses it (intent, toAddresses, chooserTitle, startChooser). It hands on to the real builder.
 */
public final class ShareIntentBuilder {
    private final ShareCompat.IntentBuilder builder;
    public final Intent intent;
    public ArrayList<String> toAddresses;
    public CharSequence chooserTitle;

    /** The kind is the shrunk constructor's tag; 1 is the plain builder. */
    public ShareIntentBuilder(Context context, int kind) {
        this.builder = new ShareCompat.IntentBuilder(context);
        this.intent = builder.getIntent();
    }

    /** Starts the chooser for the share intent (ShareCompat.IntentBuilder.startChooser). */
    public void startChooser() {
        if (toAddresses != null) {
            for (String address : toAddresses) {
                builder.addEmailTo(address);
            }
        }
        builder.setChooserTitle(chooserTitle);
        builder.startChooser();
    }
}
