package app.net.http;

import java.io.IOException;

import okio.BufferedSink;

/**
 * Contract for an outgoing HTTP body: its length, its media type and how its bytes reach a sink.
 */
public abstract class RequestBody {

    public abstract long contentLength();

    public abstract MediaType contentType();

    public abstract void writeTo(BufferedSink sink) throws IOException;

}
