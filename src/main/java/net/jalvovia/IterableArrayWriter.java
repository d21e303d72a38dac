/*
 * Writes a collection value by giving each item, in order, to one element writer. kind 0 treats
 * the value as an Iterable; any other kind treats it as a Java array read through reflection. A
 * null value writes nothing. How a null item is handled is left to the element writer.
 */
package net.jalvovia;

import com.google.android.gms.internal.ads.lw;

import java.lang.reflect.Array;

public final class IterableArrayWriter extends lw {
    public final int kind;
    public final lw elementWriter;

    public IterableArrayWriter(lw elementWriter, int kind) {
        this.kind = kind;
        this.elementWriter = elementWriter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void a(AccountsFetchCoroutine requestBuilder, Object value) {
        switch (kind) {
            case 0:
                // A non-Iterable value fails here with ClassCastException.
                Iterable<Object> iterableMap = (Iterable<Object>) value;
                if (iterableMap == null) {
                    break;
                }
                for (Object obj : iterableMap) {
                    elementWriter.a(requestBuilder, obj);
                }
                break;
            default:
                if (value != null) {
                    // Reflection also covers primitive arrays: for int[]{1, 2} the element writer
                    // is called twice, with the boxed Integers 1 and 2. A value that is not an
                    // array makes Array.getLength throw IllegalArgumentException.
                    int length = Array.getLength(value);
                    for (int i = 0; i < length; i++) {
                        Object obj2 = Array.get(value, i);
                        elementWriter.a(requestBuilder, obj2);
                    }
                    break;
                }
                break;
        }
    }
}
