/*
 * Immutable value plus fall-through flag; toString gives FALL_THROUGH when the flag is set,
 * otherwise String.valueOf of the value.
 */
package app.lazy;

public final class FallThroughValue {
    public final Object value;
    public final boolean fallThrough;

    public FallThroughValue(final Object value, final boolean fallThrough) {
        this.value = value;
        this.fallThrough = fallThrough;
    }

    @Override
    public final String toString() {
        return this.fallThrough ? "FALL_THROUGH" : String.valueOf(this.value);
    }
}
