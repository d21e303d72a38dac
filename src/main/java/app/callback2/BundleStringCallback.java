/*
 * Callback that receives a Bundle together with a string through onBundleWithName.
 */
package app.callback2;

import android.os.Bundle;

public interface BundleStringCallback {
    void onBundleWithName(Bundle bundle, String str);
}
