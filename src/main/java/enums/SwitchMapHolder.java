/*
 * Static table mapping Variance ordinals to the case numbers 1, 2 and 3 used by switch statements.
 */
package enums;

import kotlin.reflect.jvm.internal.impl.types.Variance;

public abstract class SwitchMapHolder {
  // Maps variance ordinals to switch case numbers
  public static final int[] $SwitchMap$typemodel$Variance;

  static {
    // The array is sized to the enum's constant count; any slot left unset, or whose store hits
    // NoSuchFieldError, stays 0.
    int[] ordinals = new int[Variance.values().length];
    try {
      Variance variance = Variance.INVARIANT;
      ordinals[0] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      Variance variance = Variance.INVARIANT;
      ordinals[1] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      Variance variance = Variance.INVARIANT;
      ordinals[2] = 3;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$typemodel$Variance = ordinals;
  }
}
