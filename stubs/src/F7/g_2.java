package F7;

import okio.BufferedSource;

/**
 * Stand-in: Okio's BufferedSource under the shrunk name the app's copy of OkHttp's response bodies
 * returns.
 */
public interface g_2 extends BufferedSource {
}
