/*
 * Read wrapper that ExceptionCapturingBody builds over its delegate's source, passing itself as
 * the owner. Each read goes to the wrapped source. Only an IOException is recorded before the
 * exception continues upward.
 */
package net.jalvovia;

import app.io.Buffer;
import app.io.ForwardingSource;
import app.io.Source;

import com.google.android.gms.internal.play_billing.i1_2;

import java.io.IOException;

/**
 * Source that stores an IOException thrown while reading on the owning body before rethrowing it.
 */
public final class ErrorCapturingSource extends ForwardingSource {
    public final ExceptionCapturingBody delegate;

    public ErrorCapturingSource(ExceptionCapturingBody errorSaver, Source delegate) {
        super(delegate);
        this.delegate = errorSaver;
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        try {
            i1_2.q(sink, "sink");
            // source is the wrapped Source kept by ForwardingSource.
            return source.read(sink, byteCount);
        } catch (Exception e) {
            // Other exception types pass through unrecorded, so error stays as it was.
            if (e instanceof IOException) {
                delegate.error = (IOException) e;
            }
            // The same exception is rethrown, so the caller still fails; a later IOException
            // replaces the one stored earlier.
            throw e;
        }
    }
}
