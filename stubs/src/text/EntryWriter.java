package text;

import kotlin.text.StringsKt;

/**
 * Stand-in: kotlin.text's trimIndent under a shrunk name. Only the members called are here.
 */
public final class EntryWriter {
    private EntryWriter() {
    }

    /** StringsKt.trimIndent: drops the first and last blank lines and the common indent. */
    public static String format(String text) {
        return StringsKt.trimIndent(text);
    }
}
