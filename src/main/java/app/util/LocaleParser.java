/*
 * Turns text such as "en_US", "en-US" or "fr" into a Locale, returning null for null or blank
 * input.
 */
package app.util;

import app.ui.actions.StringUtils;

import java.util.List;
import java.util.Locale;

public abstract class LocaleParser {
    static {
        new Locale("ar").getLanguage();
    }

    public static Locale parseLocale(CharSequence cs) {
        if (cs == null || StringUtils.isBlank(cs)) {
            return null;
        }
        // Underscore is tested before hyphen. With either one, the first two parts become language
        // and country, so "pt-BR" gives language pt and country BR, and later parts are dropped.
        if (StringUtils.indexOf(cs, "_", 0, false, 6) >= 0) {
            List parts = StringUtils.split(cs, new String[]{"_"});
            return new Locale((String) parts.get(0), (String) parts.get(1));
        } else if (StringUtils.indexOf(cs, "-", 0, false, 6) >= 0) {
            List parts = StringUtils.split(cs, new String[]{"-"});
            return new Locale((String) parts.get(0), (String) parts.get(1));
        } else {
            return new Locale(cs.toString());
        }
    }
}
