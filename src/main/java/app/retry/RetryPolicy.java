package app.retry;

/**
 * Retry settings handed to a TimeoutInterceptor. The default policy adds no further attempts.
 */
public final class RetryPolicy {
    /**
     * Holds no settings, so every instance is the default policy.
     */
    public RetryPolicy() {
    }
}
