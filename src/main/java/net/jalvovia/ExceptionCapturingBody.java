/*
 * Response body whose source routes the delegate's bytes through ErrorCapturingSource inside one
 * buffered stream, so a read failure is left in error. Content type, length and close go straight
 * to the delegate.
 */
package net.jalvovia;

import app.io.BufferedSource;
import app.io.ForwardingSource;
import app.io.Source;

import app.net.http.MediaType;
import app.net.http.ResponseBody;

import java.io.IOException;

/**
 * Response body wrapping another one; an IOException thrown while reading it is kept in {@link #error}.
 */
public final class ExceptionCapturingBody extends ResponseBody {
    public final ResponseBody delegate;
    public final BufferedSource errorCatchingBody;

    /**
     * Stays null until a read fails, then holds the latest IOException.
     */
    public IOException error;

    public ExceptionCapturingBody(ResponseBody delegate) {
        this.delegate = delegate;
        // Passing this before construction ends works because the source only writes error later,
        // during reads.
        ForwardingSource x = new ErrorCapturingSource(this, delegate.source());
        // The stream is created once, so every call to source returns the same buffered object and
        // its position.
        errorCatchingBody = new BufferedSource(x);
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public Source source() {
        return errorCatchingBody;
    }

    @Override
    public void close() {
        // Closing goes to the delegate, not through the buffered wrapper.
        delegate.close();
    }
}
