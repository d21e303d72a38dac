/*
 * Holds a fixed table of attribute resource ids in one static array, shared by every caller that
 * reads it.
 */
package app.res;

public abstract class ThemeAttrs {
    public static final int[] attrIds = new int[]{16843071, 16843072, 2130968740, 2130968741, 2130968742, 2130968744, 2130968745, 2130968746, 2130968928, 2130968929, 2130968931, 2130968932, 2130968934};
}
