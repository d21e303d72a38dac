/*
 * Keeps one shared, insertion-ordered map from theme code to Theme, filled by registerThemes.
 * getSelectedTheme reads the chosen code from AppConstants and looks it up, and getThemedContext
 * wraps a Context in that theme's style, so themes must be registered before either is called.
 * getCompatibleThemes returns a copy of the map filtered by the running SDK level.
 */
package app.theme;

import kotlin.Pair;

import android.content.Context;
import android.os.Build;

import kotlin.collections.MapsKt;

import app.util.Logger;

import app.settings2.AppConstants;

import com.google.android.gms.internal.play_billing.i1_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeRegistry {
   public static final LinkedHashMap themesByCode = new LinkedHashMap();

   /** Registers each theme under its code, in the given order. */
   public static void registerThemes(Pair... themes) {
      for (Pair theme : themes) {
         // A repeated code replaces the earlier theme but keeps its original position, since
         // LinkedHashMap order is set by the first insertion.
         themesByCode.put(theme.getFirst(), theme.getSecond());
      }
   }

   // Keeps only the themes the running Android version supports.
   public static Map getCompatibleThemes() {
      LinkedHashMap themes = themesByCode;
      ArrayList compatible = new ArrayList();
      Iterator iterator = themes.entrySet().iterator();

      while (iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         Pair pair;
         // For example, a theme with minSdkInt 31 on SDK 30 becomes null and is skipped, while
         // minSdkInt 0 always passes.
         if (((Theme)entry.getValue()).minSdkInt <= Build.VERSION.SDK_INT) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            pair = new Pair(key, value);
         } else {
            pair = null;
         }

         if (pair != null) {
            compatible.add(pair);
         }
      }

      // The resulting map keeps the order of the registered themes.
      return MapsKt.toMap(compatible);
   }

   public static ContextThemeWrapper getThemedContext(Context context) {
      i1_2.q(context, "context");
      Theme theme = getSelectedTheme(context);
      return new ContextThemeWrapper(context, theme.themeResId);
   }

   public static Theme getSelectedTheme(Context context) {
      i1_2.q(context, "context");
      AppConstants constants = AppConstants.INSTANCE;
      String code = AppConstants.getString(2131952056);
      Logger.debug("Using theme with code %s", code);
      Theme theme = (Theme)themesByCode.get(code);
      // An unknown or unregistered code throws instead of falling back to a default theme.
      if (theme == null) {
         throw new UnsupportedOperationException("Unable to find theme with code ".concat(code));
      } else {
         return theme;
      }
   }
}
