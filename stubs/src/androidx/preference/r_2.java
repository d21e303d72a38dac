package androidx.preference;

/**
 * Stand-in: androidx.preference.Preference.OnPreferenceClickListener under its shrunk name, with
 * the click under the short name the app implements (a). A click is handled once a is called.
 */
public interface r_2 extends Preference.OnPreferenceClickListener {
    void a(Preference preference);

    @Override
    default boolean onPreferenceClick(Preference preference) {
        a(preference);
        return true;
    }
}
