package app.io;

import okio.BufferedSource;

/**
 * Stand-in: Okio's BufferedSource under the name that net.jalvovia.InMemoryResponseBody's source()
 * returns, where it overrides the response body's source().
 */
public interface Source extends BufferedSource {
}
