package v6;

import app.net.http.MediaType;

/**
 * Stand-in: OkHttp's MediaType.get (String.toMediaType) under its shrunk name; it hands on to
 * okhttp3.MediaType.get and throws IllegalArgumentException for an unparseable type, as it does.
 */
public final class c_2 {
    private c_2() {
    }

    public static MediaType d(String mediaType) {
        return new MediaType(okhttp3.MediaType.get(mediaType));
    }
}
