/*
 * Contract for an incoming HTTP body that exposes type, length and source; close shuts the source
 * and swallows any failure from doing so.
 */
package app.net.http;

import okhttp3.internal.Util;
import okio.BufferedSource;

import java.io.Closeable;

public abstract class ResponseBody implements Closeable {

    public abstract MediaType contentType();

    public abstract long contentLength();

    public abstract BufferedSource source();

    @Override
    public void close() {
        Util.closeQuietly(source());
    }

}
