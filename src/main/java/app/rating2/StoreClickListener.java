/*
 * Opens the app's store listing when the store prompt's confirm button is pressed, picking the
 * store from RatingPrompt.bounds.bottom, then dismisses the dialog.
 */
package app.rating2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.view.View;

import java.util.Iterator;

import rating.RatingPrompt;

public final class StoreClickListener implements View.OnClickListener {
    public final Context context;
    public final Dialog dialog;

    public StoreClickListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // A value of 1 selects Google Play, anything else the Amazon store.
        int store = RatingPrompt.bounds.bottom;
        // Stays null only when getPackageName returns null, which yields a VIEW intent with no
        // data.
        Uri uri = null;
        Context context = this.context;
        Intent intent;
        if (store == 1) {
            String packageName = context.getPackageName();
            intent = new Intent("android.intent.action.VIEW",
                    packageName != null
                    ? Uri.parse("https://play.google.com/store/apps/details?id=".concat(packageName)) : uri);
            // Open the Play Store app directly when it is installed.
            Iterator<ApplicationInfo> iterator = context.getPackageManager().getInstalledApplications(0).iterator();
            // If no installed application has that package name, the intent keeps no package and
            // the system picks any handler for the https link.
            while (iterator.hasNext()) {
                if (iterator.next().packageName.equals("com.android.vending")) {
                    intent.setPackage("com.android.vending");
                    break;
                }
            }
        } else {
            String packageName = context.getPackageName();
            intent = new Intent("android.intent.action.VIEW",
                    packageName != null ? Uri.parse("amzn://apps/android?p=".concat(packageName)) : uri);
        }
        // startActivity receives the intent as built. The dialog is dismissed only after it
        // returns, so an exception from the launch leaves the dialog open.
        context.startActivity(intent);
        this.dialog.dismiss();
    }
}
