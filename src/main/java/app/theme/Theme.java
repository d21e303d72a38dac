/*
 * Immutable value type for one theme: a name id, the style ids for plain, wallpaper and
 * no-action-bar variants, a paid flag, and the lowest SDK level the theme supports. ThemeRegistry
 * compares minSdkInt with the running SDK and hands themeResId to a ContextThemeWrapper. Equality,
 * hashing and the text form each cover all seven fields, so themes with equal fields behave as the
 * same value in maps and sets.
 */
package app.theme;

import app.text.StringFormat;

import app.text.Joiner;

public final class Theme {
   public final int minSdkInt;
   public final int noActionBarThemeResId;
   public final boolean isPaidTheme;
   public final int themeName;
   public final int themeResId;
   public final int wallpaperNoActionBarThemeResId;
   public final int wallpaperThemeResId;

   public Theme(int themeName, int themeResId, boolean isPaidTheme, int wallpaperThemeResId, int wallpaperNoActionBarThemeResId, int noActionBarThemeResId, int minSdkInt) {
      this.themeName = themeName;
      this.themeResId = themeResId;
      this.isPaidTheme = isPaidTheme;
      this.wallpaperThemeResId = wallpaperThemeResId;
      this.wallpaperNoActionBarThemeResId = wallpaperNoActionBarThemeResId;
      this.noActionBarThemeResId = noActionBarThemeResId;
      this.minSdkInt = minSdkInt;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Theme)) {
         return false;
      } else {
         Theme theme = (Theme)other;
         // Fields are compared in constructor order, and the first mismatch ends the check with
         // false.
         if (this.themeName != theme.themeName) {
            return false;
         } else if (this.themeResId != theme.themeResId) {
            return false;
         } else if (this.isPaidTheme != theme.isPaidTheme) {
            return false;
         } else if (this.wallpaperThemeResId != theme.wallpaperThemeResId) {
            return false;
         } else if (this.wallpaperNoActionBarThemeResId != theme.wallpaperNoActionBarThemeResId) {
            return false;
         } else if (this.noActionBarThemeResId != theme.noActionBarThemeResId) {
            return false;
         } else {
            return this.minSdkInt == theme.minSdkInt;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Integer.hashCode returns the int itself, so this is themeName times 31, wrapping silently
      // on overflow, as the later steps also can.
      int start = Integer.hashCode(this.themeName) * 31;
      int result = StringFormat.mixHash(this.themeResId, start, 31);
      int paid = this.isPaidTheme ? 1 : 0;
      // The paid flag adds 1 or 0 before the next multiply; with a running value r, a paid theme
      // gives (r + 1) * 31 and a free one r * 31.
      int withPaid = (result + paid) * 31;
      result = StringFormat.mixHash(this.wallpaperThemeResId, withPaid, 31);
      result = StringFormat.mixHash(this.wallpaperNoActionBarThemeResId, result, 31);
      result = StringFormat.mixHash(this.noActionBarThemeResId, result, 31);
      // minSdkInt is added last with no further multiply, so a theme with minSdkInt 31 differs by
      // exactly 31 from the same theme with 0.
      return Integer.hashCode(this.minSdkInt) + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Theme(themeName=");
      builder.append(this.themeName);
      builder.append(", themeResId=");
      builder.append(this.themeResId);
      builder.append(", isPaidTheme=");
      builder.append(this.isPaidTheme);
      builder.append(", wallpaperThemeResId=");
      builder.append(this.wallpaperThemeResId);
      builder.append(", wallpaperNoActionBarThemeResId=");
      builder.append(this.wallpaperNoActionBarThemeResId);
      builder.append(", noActionBarThemeResId=");
      builder.append(this.noActionBarThemeResId);
      builder.append(", minSdkInt=");
      return Joiner.appendLast(builder, this.minSdkInt, ")");
   }
}
