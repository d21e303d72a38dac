package app.net.http;

import F7.f_2;

/**
 * contentLength is expected to match the bytes writeTo sends to the sink.
 */
public abstract class RequestBody {

    public abstract long contentLength();

    public abstract MediaType contentType();

    public abstract void writeTo(f_2 sink);

}
