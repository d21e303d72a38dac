package app.io;

import F7.g_2;

/**
 * Stand-in: Okio's BufferedSource under the name that net.jalvovia.InMemoryResponseBody's source()
 * returns, where it overrides the response body's source().
 */
public interface Source extends g_2 {
}
