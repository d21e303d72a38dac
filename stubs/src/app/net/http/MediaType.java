package app.net.http;

import java.util.regex.Pattern;

/**
 * Stand-in: OkHttp's okhttp3.MediaType under the name the app's copy of OkHttp's bodies uses, with
 * the static pattern it touches (OkHttp's type/subtype pattern); it holds the library's parsed
 * media type.
 */
public final class MediaType {
    public static final Pattern PATTERN = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");

    public final okhttp3.MediaType mediaType;

    public MediaType(okhttp3.MediaType mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public String toString() {
        return mediaType.toString();
    }
}
