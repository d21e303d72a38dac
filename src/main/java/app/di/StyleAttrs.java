/*
 * Holds one shared constant: a fixed two-element int array, created once at class load.
 */
package app.di;

public abstract class StyleAttrs {
    public static final int[] ATTRS = {2130969260, 2130969956};
}
