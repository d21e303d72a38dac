package F7;

import okio.BufferedSink;
import okio.ByteString;

import java.io.IOException;

/**
 * Stand-in: Okio's BufferedSink under the shrunk name the app's copy of OkHttp's request bodies
 * writes to, with the two calls it makes under their shrunk names. Everything else is Okio's.
 */
public interface f_2 extends BufferedSink {

    /** BufferedSink.write(source, offset, byteCount). */
    default void R(int offset, int byteCount, byte[] source) {
        try {
            write(source, offset, byteCount);
        } catch (IOException e) {
            // Kotlin callers see no checked exception: the IOException goes on unchanged.
            throw f_2.<RuntimeException>sneaky(e);
        }
    }

    /** BufferedSink.write(byteString). */
    default void e0(ByteString byteString) {
        try {
            write(byteString);
        } catch (IOException e) {
            throw f_2.<RuntimeException>sneaky(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
