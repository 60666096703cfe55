/*
 * Wraps another InputStream and passes each call through to it. It records the IOException thrown
 * by any read or skip, so a caller can check getLastException later even if the consumer swallowed
 * the failure. Instances are reused through a static queue: obtain takes a pooled instance or
 * creates one and attaches the source, and recycle clears both fields and returns the instance.
 * After recycle the source is null, so the instance must not be used until it is obtained again.
 */
package app.stream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

import com.bumptech.glide.util.Util;

public final class PooledInputStream extends InputStream {
    /**
     * Shared across threads; every poll and offer synchronizes on the queue itself.
     */
    public static final Queue<PooledInputStream> pool = Util.createQueue(0);
    /**
     * Set only by the read and skip overloads; failures from available, close, mark or reset are
     * not recorded.
     */
    public IOException lastException;
    public InputStream source;

    public static PooledInputStream obtain(InputStream inputStream) {
        PooledInputStream piped;
        synchronized (pool) {
            piped = pool.poll();
        }
        // A new instance is created outside the lock when the pool is empty.
        if (piped == null) {
            piped = new PooledInputStream();
        }
        piped.setSource(inputStream);
        return piped;
    }

    /**
     * Clearing lastException keeps a reused instance from reporting an earlier stream's error; the
     * source is not closed here.
     */
    public void recycle() {
        this.lastException = null;
        this.source = null;
        synchronized (pool) {
            pool.offer(this);
        }
    }

    public IOException getLastException() {
        return this.lastException;
    }

    public void setSource(InputStream inputStream) {
        this.source = inputStream;
    }

    public int available() throws IOException {
        return this.source.available();
    }

    public void close() throws IOException {
        this.source.close();
    }

    public void mark(int i) {
        this.source.mark(i);
    }

    public boolean markSupported() {
        return this.source.markSupported();
    }

    public int read(byte[] bArr) throws IOException {
        try {
            return this.source.read(bArr);
        } catch (IOException e) {
            // Rethrown after recording, so callers still see the failure.
            this.lastException = e;
            throw e;
        }
    }

    public int read(byte[] bArr, int i, int i2) throws IOException {
        try {
            return this.source.read(bArr, i, i2);
        } catch (IOException e) {
            this.lastException = e;
            throw e;
        }
    }

    public synchronized void reset() throws IOException {
        this.source.reset();
    }

    public long skip(long j) throws IOException {
        try {
            return this.source.skip(j);
        } catch (IOException e) {
            this.lastException = e;
            throw e;
        }
    }

    public int read() throws IOException {
        try {
            return this.source.read();
        } catch (IOException e) {
            this.lastException = e;
            throw e;
        }
    }
}
