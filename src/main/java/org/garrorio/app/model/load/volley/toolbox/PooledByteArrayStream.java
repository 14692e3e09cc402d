package org.garrorio.app.model.load.volley.toolbox;

import com.android.volley.toolbox.ByteArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A variation of ByteArrayOutputStream that uses a pool for the backing buffer.
 */
public class PooledByteArrayStream extends ByteArrayOutputStream {
    /** The buffer pool to allocate from. */
    private final ByteArrayPool pool;

    public PooledByteArrayStream(ByteArrayPool pool, int size) {
        this.pool = pool;
        // Starts with at least 256 bytes, so small size hints do not force growth on the first
        // writes.
        buf = this.pool.getBuf(Math.max(size, 256));
    }

    /**
     * Ensures there is enough space in the buffer for the given number of
     * additional bytes.
     */
    private void ensureCapacity(int extra) {
        // Check if we have space for the requested # of additional bytes.
        int newCount = count + extra;
        if (newCount > buf.length) {
            // Not enough room, allocate a new buffer.
            byte[] newBuf = pool.getBuf(newCount * 2);
            System.arraycopy(buf, 0, newBuf, 0, count);
            // The old buffer goes back to the pool only after its bytes are copied out.
            pool.returnBuf(buf);
            buf = newBuf;
        }
    }

    @Override
    public void close() throws IOException {
        pool.returnBuf(buf);
        // The buffer belongs to the pool again, so this stream must not be written after close.
        buf = null;
        super.close();
    }

    @Override
    public void finalize() {
        pool.returnBuf(buf);
    }

    @Override
    public synchronized void write(int oneByte) {
        ensureCapacity(1);
        super.write(oneByte);
    }

    @Override
    public synchronized void write(byte[] buffer, int offset, int len) {
        ensureCapacity(len);
        super.write(buffer, offset, len);
    }
}
