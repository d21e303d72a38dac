/*
 * Response body that only reports a content type and a length. Reading it is refused.
 */
package net.jalvovia;

import app.io.Source;

import app.net.http.MediaType;
import app.net.http.ResponseBody;

public final class InMemoryResponseBody extends ResponseBody {
    public final MediaType contentType;
    public final long contentLength;

    public InMemoryResponseBody(MediaType contentType, long contentLength) {
        this.contentType = contentType;
        this.contentLength = contentLength;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public Source source() {
        // Any caller that asks for the bytes gets this exception; only contentType and
        // contentLength give results.
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
}
