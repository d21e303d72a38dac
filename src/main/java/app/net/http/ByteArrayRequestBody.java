/*
 * Sends a slice of a byte array as an HTTP request body, with a fixed media type and a length
 * equal to the slice size.
 */
package app.net.http;

import java.io.IOException;

import okio.BufferedSink;

public final class ByteArrayRequestBody extends RequestBody {
    public final byte[] content;
    public final int byteCount;
    public final MediaType contentType;
    public final int offset;

    public ByteArrayRequestBody(MediaType contentType, byte[] content, int byteCount, int offset) {
        this.contentType = contentType;
        this.byteCount = byteCount;
        this.content = content;
        this.offset = offset;
    }

    @Override
    public long contentLength() {
        return byteCount;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Only the slice is written, and contentLength reports the same byteCount, so the
        // announced length matches the bytes sent; offset 4 and byteCount 10 write indices 4
        // through 13.
        sink.write(content, offset, byteCount);
    }
}
