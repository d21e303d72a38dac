package F;

import android.content.Context;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Stand-in: androidx FileProvider's path strategy (FileProvider.SimplePathStrategy) under its shrunk
 * name, as the app's inlined copy of FileProvider.getUriForFile reads it: a is the authority, b the
 * roots by name; b(context, authority) is FileProvider.getPathStrategy. The real members are private
 * in androidx.core, so they are read from it by reflection.
 */
public final class j_2 {
    public final String a;
    public final HashMap b;

    private j_2(String authority, HashMap roots) {
        this.a = authority;
        this.b = roots;
    }

    /** FileProvider.getPathStrategy: the roots that the provider's paths xml names. */
    public static j_2 b(Context context, String authority) {
        try {
            Method getPathStrategy = FileProvider.class.getDeclaredMethod("getPathStrategy", Context.class, String.class, int.class);
            getPathStrategy.setAccessible(true);
            Object strategy = getPathStrategy.invoke(null, context, authority, 0);
            Field roots = strategy.getClass().getDeclaredField("mRoots");
            roots.setAccessible(true);
            Field strategyAuthority = strategy.getClass().getDeclaredField("mAuthority");
            strategyAuthority.setAccessible(true);
            return new j_2((String) strategyAuthority.get(strategy), (HashMap) roots.get(strategy));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
