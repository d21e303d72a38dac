/*
 * OutputStream that passes every write and flush straight to a FileOutputStream but does nothing
 * on close, so code that closes its stream can be given this adapter while the file stays open.
 */
package app.earnings;

import com.google.android.gms.internal.play_billing.i1_2;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class FileStreamAdapter extends OutputStream {

    /**
     * Every write and flush goes straight to this stream; the adapter adds no buffering.
     */
    public final FileOutputStream stream;

    public FileStreamAdapter(FileOutputStream src) {
        this.stream = src;
    }

    // Closing is left to the owner of the wrapped stream.
    @Override
    public final void close() {
    }

    @Override
    public final void flush() throws IOException {
        this.stream.flush();
    }

    @Override
    public final void write(int i) throws IOException {
        this.stream.write(i);
    }

    @Override
    public final void write(byte[] b) throws IOException {
        i1_2.q(b, "b");
        this.stream.write(b);
    }

    @Override
    public final void write(byte[] bytes, int i, int i2) throws IOException {
        i1_2.q(bytes, "bytes");
        this.stream.write(bytes, i, i2);
    }
}
