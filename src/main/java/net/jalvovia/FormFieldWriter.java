/*
 * Adds one form field to a request. It converts the value with the to-string converter and adds it
 * under a fixed, non-null name. A null value, or a null converted string, adds nothing. kind picks
 * which builder method is called.
 */
package net.jalvovia;

import com.google.android.gms.internal.ads.lw;

import java.util.Objects;

/** Writes a form-encoded field value. */
public final class FormFieldWriter extends lw {
    /**
     * 0 calls addFormField; any other value calls addEncodedFormField.
     */
    public final int kind;
    public final String name;
    public final Converter valueConverter;
    /**
     * Passed unchanged as the last argument of whichever builder call kind selects.
     */
    public final boolean encoded;

    public FormFieldWriter(String name, boolean encoded, int kind) {
        super();
        this.kind = kind;
        this.name = Objects.requireNonNull(name, "name == null");
        this.valueConverter = StandardConverter.TO_STRING;
        this.encoded = encoded;
    }

    @Override
    public final void a(AccountsFetchCoroutine requestBuilder, Object value) {
        switch (kind) {
            case 0:
                if (value != null) {
                    // The converter's result is cast to String, so it must produce a String or
                    // null.
                    String convert = (String) valueConverter.convert(value);
                    if (convert != null) {
                        requestBuilder.addFormField(name, convert, this.encoded);
                        break;
                    }
                }
                break;
            default:
                if (value != null) {
                    String convert2 = (String) valueConverter.convert(value);
                    if (convert2 != null) {
                        requestBuilder.addEncodedFormField(name, convert2, this.encoded);
                        break;
                    }
                }
                break;
        }
    }
}
