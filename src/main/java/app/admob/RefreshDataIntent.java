/*
 * Intent and matching filter that use the same refresh-data action, so receivers registered with
 * REFRESH_FILTER receive instances of this intent.
 */
package app.admob;

import android.content.Intent;
import android.content.IntentFilter;

public final class RefreshDataIntent extends Intent {
   public static final IntentFilter REFRESH_FILTER = new IntentFilter("net.example.android.apps.myandroidearnings.action.REFRESH_DATA");

   public RefreshDataIntent() {
      super("net.example.android.apps.myandroidearnings.action.REFRESH_DATA");
   }
}
