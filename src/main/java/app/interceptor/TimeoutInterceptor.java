/*
 * An OkHttp interceptor that overrides the client's connect, read and write timeouts with
 * timeoutMillis, for each call that passes through it.
 */
package app.interceptor;

import app.retry.RetryPolicy;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Applies one time limit, in milliseconds, to connecting, reading and writing of each request it
 * sees.
 */
public final class TimeoutInterceptor implements Interceptor {
    public final long timeoutMillis;
    public final RetryPolicy retryPolicy;

    public TimeoutInterceptor(long timeoutMillis, RetryPolicy retryPolicy) {
        this.timeoutMillis = timeoutMillis;
        this.retryPolicy = retryPolicy;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Chain's timeout setters take an int count, so the long is narrowed. For example, 30000
        // stays 30000 ms.
        int millis = (int) timeoutMillis;
        // Each with call returns a new chain. The limits therefore apply only to this request's
        // proceed and to the interceptors after it, not to the client.
        return chain.withConnectTimeout(millis, TimeUnit.MILLISECONDS)
                .withReadTimeout(millis, TimeUnit.MILLISECONDS)
                .withWriteTimeout(millis, TimeUnit.MILLISECONDS)
                .proceed(chain.request());
    }
}
