package app.tls.platform;

/**
 * Stand-in: a library class under this renamed package (beside OkHttp's platform classes in
 * app.tls.platform), known only as the type of a local that a continuation class
 * (app.billing.PriceExtractContinuation) saves across a suspension; no code reads a member of it.
 */
public final class PlatformContext {
    private PlatformContext() {
    }
}
