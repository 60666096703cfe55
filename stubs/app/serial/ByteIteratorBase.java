// Stand-in for protobuf-lite's ByteString byte iterator base in the Play Billing Library.
package app.serial;

import java.util.Iterator;

public abstract class ByteIteratorBase implements Iterator<Byte> {
    public abstract byte nextByte();

    @Override
    public final Byte next() {
        return nextByte();
    }
}
