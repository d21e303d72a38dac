/*
 * Request body that either writes an in-memory ByteString or forwards to another RequestBody,
 * while reporting its own media type. The constructor chosen fixes kind, and every later call
 * switches on it to cast delegate back to the matching type.
 */
package app.net.http;

import java.io.IOException;

import okio.BufferedSink;
import okio.ByteString;

public final class ChainedRequestBody extends RequestBody {
    public final Object delegate;
    // 0: delegate holds the content itself; otherwise delegate is another body
    public final int kind;
    public final MediaType contentType;

    public ChainedRequestBody(MediaType contentType, ByteString delegate) {
        this.kind = 0;
        this.contentType = contentType;
        this.delegate = delegate;
    }

    /**
     * Wraps another body so that its bytes and length pass through unchanged, but contentType
     * returns the type given here instead of the wrapped body's.
     */
    public ChainedRequestBody(RequestBody delegate, MediaType contentType) {
        this.kind = 1;
        this.delegate = delegate;
        this.contentType = contentType;
    }

    @Override
    public long contentLength() {
        return switch (kind) {
            case 0 -> ((ByteString) delegate).size();
            default -> ((RequestBody) delegate).contentLength();
        };
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        switch (kind) {
            case 0 -> sink.write((ByteString) delegate);
            default -> ((RequestBody) delegate).writeTo(sink);
        }
    }
}
