/*
 * Checks that PooledInputStream passes reads to its source and remembers the last IOException the
 * source threw. It also checks that after recycle, obtain hands the same instance out again with
 * that state cleared.
 */
package app.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;

public class PooledInputStreamTest {
    @Test
    public void readsThroughKeepsTheFailureAndReturnsToThePool() throws IOException {
        // The pool is static and is emptied first, so obtain makes a fresh instance here and the
        // later obtain can only return the recycled one.
        PooledInputStream.pool.clear();
        PooledInputStream stream = PooledInputStream.obtain(new ByteArrayInputStream(new byte[] {7, 8, 9}));
        assertEquals(7, stream.read());
        byte[] buffer = new byte[4];
        // Only two bytes remain after the single read, so a request for four returns 2, with 9
        // landing at index 1.
        assertEquals(2, stream.read(buffer, 0, 4));
        assertEquals(9, buffer[1]);

        IOException failure = new IOException("connection reset");
        stream.setSource(new InputStream() {
            @Override
            public int read() throws IOException {
                throw failure;
            }
        });
        assertSame(failure, assertThrows(IOException.class, stream::read));
        // The source's exception is rethrown unchanged and also kept for getLastException.
        assertSame(failure, stream.getLastException());

        // recycle clears the kept exception and returns the stream to the pool for the next
        // obtain.
        stream.recycle();
        assertNull(stream.getLastException());
        PooledInputStream again = PooledInputStream.obtain(new ByteArrayInputStream(new byte[] {1}));
        assertSame(stream, again);
        assertEquals(1, again.read());
    }
}
