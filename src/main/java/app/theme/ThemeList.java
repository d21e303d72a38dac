/*
 * Builds a fixed table of fourteen themes, each paired with a string code, once when the class is
 * initialized. Two themes are free and twelve are paid, and only the material-me entry needs a
 * minimum SDK above zero. Passing THEMES to ThemeRegistry.registerThemes keeps this array order,
 * since the registry stores themes in a LinkedHashMap.
 */
package app.theme;

import kotlin.Pair;

public abstract class ThemeList {
   public static final Pair[] THEMES;

   static {
      // The free and paid locals only name the isPaidTheme flag; defaultTheme passes a literal
      // false, which has the same effect.
      boolean free = false;
      Theme defaultTheme = new Theme(2131952162, 2132017942, false, 2132018008, 2132017998, 2132017997, 0);
      Theme defaultLightTheme = new Theme(2131952168, 2132017959, free, 2132017992, 2132017975, 2132017974, 0);
      boolean paid = true;
      // With minSdkInt 31, this theme is dropped by ThemeRegistry.getCompatibleThemes on any
      // device whose SDK_INT is below 31; every other entry uses 0 and always passes that check.
      Theme materialMeTheme = new Theme(2131952175, 2132017993, paid, 2132017996, 2132017995, 2132017994, 31);
      Theme purpleNameTheme = new Theme(2131952174, 2132017984, paid, 2132017987, 2132017986, 2132017985, 0);
      Theme darkPurpleTheme = new Theme(2131952167, 2132018003, paid, 2132018006, 2132018005, 2132018004, 0);
      Theme lightGrayTheme = new Theme(2131952171, 2132017970, paid, 2132017973, 2132017972, 2132017971, 0);
      Theme darkGrayTheme = new Theme(2131952165, 2132017955, paid, 2132017958, 2132017957, 2132017956, 0);
      Theme lightPeasTheme = new Theme(2131952172, 2132017976, paid, 2132017979, 2132017978, 2132017977, 0);
      Theme lightBlueGrayTheme = new Theme(2131952169, 2132017960, paid, 2132017963, 2132017962, 2132017961, 0);
      Theme darkBlueGrayTheme = new Theme(2131952163, 2132017943, paid, 2132017946, 2132017945, 2132017944, 0);
      Theme lightCherryTheme = new Theme(2131952170, 2132017964, paid, 2132017967, 2132017966, 2132017965, 0);
      Theme darkCherryTheme = new Theme(2131952164, 2132017947, paid, 2132017950, 2132017949, 2132017948, 0);
      Theme lightPlumTheme = new Theme(2131952173, 2132017980, paid, 2132017983, 2132017982, 2132017981, 0);
      Theme darkPlumTheme = new Theme(2131952166, 2132017999, paid, 2132018002, 2132018001, 2132018000, 0);
      // Codes must stay unique: the registry is keyed by code, so a repeated code would leave only
      // the later theme reachable.
      THEMES = new Pair[]{
         new Pair("theme_default", defaultTheme),
         new Pair("theme_default_light", defaultLightTheme),
         new Pair("theme_material_me", materialMeTheme),
         new Pair("theme_purple_name", purpleNameTheme),
         new Pair("theme_dark_purple", darkPurpleTheme),
         new Pair("theme_light_gray", lightGrayTheme),
         new Pair("theme_dark_gray", darkGrayTheme),
         new Pair("theme_light_peas", lightPeasTheme),
         new Pair("theme_light_blue_gray", lightBlueGrayTheme),
         new Pair("theme_dark_blue_gray", darkBlueGrayTheme),
         new Pair("theme_light_cherry", lightCherryTheme),
         new Pair("theme_dark_cherry", darkCherryTheme),
         new Pair("theme_light_plum", lightPlumTheme),
         new Pair("theme_dark_plum", darkPlumTheme)
      };
   }
}
