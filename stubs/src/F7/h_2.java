package F7;

import okio.ByteString;

/**
 * Stand-in: Okio's ByteString under the shrunk name the app's copy of OkHttp's request bodies
 * holds, with size() under its shrunk name c().
 */
public class h_2 extends ByteString {

    public h_2(byte[] data) {
        super(data);
    }

    /** ByteString.size(). */
    public final int c() {
        return size();
    }
}
