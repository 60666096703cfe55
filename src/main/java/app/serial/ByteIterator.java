/*
 * Walks the bytes of a zzev value from index 0 up to the count zze() reported at construction,
 * handing them out one at a time through zzb.
 */
package app.serial;

import com.google.android.gms.internal.play_billing.zzev;

import java.util.NoSuchElementException;
import java.util.Objects;

public final class ByteIterator extends ByteIteratorBase {
    public final zzev bytes;
    public int index = 0;
    public final int size;

    public ByteIterator(zzev bytes) {
        super();
        Objects.requireNonNull(bytes);
        this.bytes = bytes;
        // The size is read once, so hasNext and nextByte use this snapshot.
        this.size = bytes.zze();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final byte nextByte() {
        int i = this.index;
        if (i >= this.size) {
            // Past the end, nextByte throws rather than calling zzb.
            throw new NoSuchElementException();
        }
        this.index = i + 1;
        return this.bytes.zzb(i);
    }
}
