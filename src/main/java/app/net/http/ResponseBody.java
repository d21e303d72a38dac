package app.net.http;

import F7.g_2;

import java.io.Closeable;

public abstract class ResponseBody implements Closeable {

    public abstract MediaType contentType();

    public abstract long contentLength();

    public abstract g_2 source();

    /**
     * source() must return the same object on every call, or close misses it.
     */
    @Override
    public void close() {
        u7.b_2.d(source());
    }

}
