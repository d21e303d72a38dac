/*
 * Response body over an already open source, carrying a declared length and a media type held
 * either parsed or as a raw string. The constructor used sets kind: the MediaType form returns its
 * stored value, while the String form parses the string on every contentType call.
 */
package app.net.http;

import okio.Buffer;
import okio.BufferedSource;

import java.util.regex.Pattern;

public final class RealResponseBody extends ResponseBody {
    // 0: value is a parsed media type; otherwise value is the raw media type string
    public final int kind;
    public final Object value;
    public final long contentLength;
    public final BufferedSource source;

    /**
     * With this constructor, value may be null or unparseable, and either case makes contentType
     * return null.
     */
    public RealResponseBody(String value, long contentLength, BufferedSource source) {
        this.kind = 1;
        this.value = value;
        this.contentLength = contentLength;
        this.source = source;
    }

    public RealResponseBody(MediaType value, long contentLength, Buffer source) {
        this.kind = 0;
        this.value = value;
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public MediaType contentType() {
        return switch (kind) {
            case 0 -> (MediaType) value;
            default -> {
                String mediaType = (String) value;
                MediaType parsed = null;
                if (mediaType != null) {
                    // touches MediaType's static state before parsing
                    Pattern pattern = MediaType.PATTERN;
                    try {
                        // The result is not cached, so each contentType call parses the string
                        // again; a caller needing the type several times should keep the returned
                        // value.
                        parsed = v6.c_2.d(mediaType);
                    } catch (IllegalArgumentException e) {
                        // an unparseable media type yields null
                    }
                }
                yield parsed;
            }
        };
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public BufferedSource source() {
        return source;
    }
}
