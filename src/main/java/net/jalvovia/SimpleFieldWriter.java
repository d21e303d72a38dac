/*
 * Adds one header to a request, under a name fixed at construction. The value is converted with
 * the to-string converter first.
 */
package net.jalvovia;

import com.google.android.gms.internal.ads.lw;

import java.util.Objects;

/** Writes an HTTP header value. */
public final class SimpleFieldWriter extends lw {
    public final String name;
    public final Converter valueConverter;

    public SimpleFieldWriter(String name) {

        super();
        // A null name fails at once with a NullPointerException whose message is "name == null".
        this.name = Objects.requireNonNull(name, "name == null");
        this.valueConverter = StandardConverter.TO_STRING;
    }

    @Override
    public final void a(AccountsFetchCoroutine requestBuilder, Object value) {
        if (value == null) return; // Skip null values.

        String headerValue = (String) valueConverter.convert(value);
        if (headerValue == null) return; // Skip converted but null values

        // One header per call; inside IterableArrayWriter each element therefore adds its own
        // header with the same name.
        requestBuilder.addHeader(name, headerValue);
    }
}
