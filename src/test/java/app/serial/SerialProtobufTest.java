/*
 * Checks the hand-built message serialisation. ByteArrayEncoder writes protobuf wire format into a
 * fixed array, and builders produce messages whose encoded bytes are compared byte for byte.
 * Further checks cover byte iteration, enum range checks, identity pairs and raw memory access
 * through Unsafe. The encode helper sizes its output from serializedSize and asserts that writeTo
 * fills it exactly, so any disagreement between size and written bytes fails the test.
 */
package app.serial;

import static org.junit.Assert.*;

import com.google.android.gms.internal.play_billing.*;
import java.util.Arrays;
import java.util.NoSuchElementException;
import org.junit.Test;
import sun.misc.Unsafe;

public class SerialProtobufTest {
    /**
     * Narrows each int to a byte so values above 127, such as 0xac, can be listed without casts.
     */
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) out[i] = (byte) values[i];
        return out;
    }

    private static byte[] encode(FieldWriter message) {
        byte[] out = new byte[message.serializedSize()];
        ByteArrayEncoder encoder = new ByteArrayEncoder(out, 0, out.length);
        message.writeTo(encoder);
        // A spaceLeft of 0 proves serializedSize and writeTo agree: an overestimate would leave
        // bytes unused and an underestimate would run out of space.
        assertEquals(0, encoder.spaceLeft());
        return out;
    }

    @Test
    public void encoderWritesWireFormatAndFailsOutOfSpace() {
        byte[] out = new byte[128];
        ByteArrayEncoder encoder = new ByteArrayEncoder(out, 0, out.length);
        encoder.writeUInt32Field(1, 300);
        encoder.writeInt32NoTag(-1);
        encoder.writeFixed32NoTag(0x01020304);
        encoder.writeFixed64Field(2, 1L);
        encoder.writeBool(3, true);
        encoder.writeStringField(4, "€");
        encoder.writeBytesField(5, new zzev(new byte[] {7, 8}));
        // Field 1 with value 300 gives the key (1 << 3) | 0 = 0x08, then 300 as a varint: the low
        // seven bits 0x2c with the continuation bit make 0xac, followed by 2. The untagged -1
        // takes ten varint bytes because a negative int32 is sign-extended to 64 bits. fixed32 is
        // little-endian, so 0x01020304 is written as 4 3 2 1, and "€" is three UTF-8 bytes behind
        // a length of 3.
        assertArrayEquals(bytes(0x08, 0xac, 0x02, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0x01, 4, 3, 2, 1,
                0x11, 1, 0, 0, 0, 0, 0, 0, 0, 0x18, 1, 0x22, 3, 0xe2, 0x82, 0xac, 0x2a, 2, 7, 8), Arrays.copyOf(out, encoder.position));
        int start = encoder.position;
        // A length of 50 fits in one varint byte, so the field takes the key, the length and 50
        // bytes, 52 in all.
        encoder.writeStringField(6, "x".repeat(50));
        assertArrayEquals(bytes(0x32, 50, 'x'), Arrays.copyOfRange(out, start, start + 3));
        assertEquals(start + 52, encoder.position);

        // Each write needs more than three bytes: fixed32 needs 4, a uint64 of -1 needs 10, and
        // field 1 "abc" needs a key, a length and 3. The encoder therefore throws zzfa instead of
        // writing past its limit.
        assertThrows(zzfa.class, () -> new ByteArrayEncoder(new byte[3], 0, 3).writeFixed32NoTag(1));
        assertThrows(zzfa.class, () -> new ByteArrayEncoder(new byte[3], 0, 3).writeUInt64NoTag(-1L));
        assertThrows(zzfa.class, () -> new ByteArrayEncoder(new byte[3], 0, 3).writeStringField(1, "abc"));
        // An offset plus length that reaches beyond the array is rejected when the encoder is
        // built.
        assertThrows(IllegalArgumentException.class, () -> new ByteArrayEncoder(new byte[3], 0, 4));
    }

    @Test
    public void buildersSetFieldsOnACopyAndBuild() {
        TextBuilder text = new TextBuilder(null).setText("a").setKind(zzjd.EMPTY_PRODUCT_TYPE).setCount(9).setOrder(300);
        DetailLog first = (DetailLog) text.build();
        // first is built before these extra setters, and its bytes lack the "b", the label and the
        // length, so build captures the fields at that moment instead of sharing the builder's
        // later state.
        DetailLog second = (DetailLog) text.setText("b").setLabel("L").setLength(2).build();
        assertArrayEquals(bytes(0x0a, 1, 'a', 0x18, 1, 0x20, 9, 0x30, 0xac, 0x02), encode(first));
        assertArrayEquals(bytes(0x0a, 1, 'b', 0x12, 1, 'L', 0x18, 1, 0x20, 9, 0x28, 2, 0x30, 0xac, 0x02), encode(second));
        // A default instance with no fields set encodes to nothing.
        assertEquals(0, DetailLog.getDefaultInstance().serializedSize());

        TextBuilder item = new TextBuilder(null).setText("x");
        // The same builder is added twice, and both entries appear in the encoded bytes below.
        DetailLogList list = (DetailLogList) new ListBuilder(null).addItem(item).addItem(item).setCount(2).build();
        CallLog call = (CallLog) new MessageBuilder(null).setField(new CallField()).setNumber(5)
                .setOptions(new OptionsBuilder()).setChunk(new ChunkBuilder()).build();
        FieldWriter event = new ObjectMessageBuilder(null).setHashing(new EventHashing()).setMessage(call).setList(list).setField(new EventField4()).build();
        assertArrayEquals(bytes(0x0a, 0, 0x12, 8, 0x12, 0, 0x18, 5, 0x22, 0, 0x2a, 0,
                0x1a, 12, 0x0a, 3, 0x0a, 1, 'x', 0x0a, 3, 0x0a, 1, 'x', 0x10, 2, 0x22, 0), encode(event));

        // Builders with nothing set return the shared default instance itself, not just an equal
        // copy.
        assertSame(EmptyLog.getDefaultInstance(), new EmptyBuilder(null).build());
        assertSame(DefaultHandleLog.getDefaultInstance(), new DefaultHandleProvider(null).getDefaultInstanceForType());
        assertSame(AlternateHandleLog.getDefaultInstance(), new AlternateHandleProvider(null).build());
    }

    @Test
    public void byteIteratorEnumVerifierAndIdentityPair() {
        ByteIterator iterator = new ByteIterator(new zzev(new byte[] {4, 5}));
        assertEquals(4, iterator.nextByte());
        assertEquals(Byte.valueOf((byte) 5), iterator.next());
        assertFalse(iterator.hasNext());
        // Once both bytes are consumed, hasNext is false and a further nextByte throws
        // NoSuchElementException.
        assertThrows(NoSuchElementException.class, iterator::nextByte);

        // isInRange accepts the ordinal of a known constant and rejects -1.
        assertTrue(EnumVerifier.INSTANCE.isInRange(zzjd.EMPTY_PRODUCT_TYPE.ordinal()));
        assertFalse(EnumVerifier.INSTANCE.isInRange(-1));

        String key = "k";
        assertEquals(new IdentityPair(key, 1), new IdentityPair(key, 1));
        // IdentityPair compares its key by reference: an equal but distinct String makes the pairs
        // unequal, as does a different number.
        assertNotEquals(new IdentityPair(key, 1), new IdentityPair(new String("k"), 1));
        assertNotEquals(new IdentityPair(key, 1), new IdentityPair(key, 2));
    }

    @Test
    public void unsafeMemoryAccessorStoresRawValues() {
        Unsafe unsafe = PlatformMemory.UNSAFE;
        UnsafeMemoryAccessor memory = new UnsafeMemoryAccessor(unsafe);
        byte[] data = new byte[8];
        // The accessor takes absolute offsets, so the array base offset from Unsafe is added to
        // each index.
        long base = unsafe.arrayBaseOffset(byte[].class);
        memory.putByte(data, base + 1, (byte) 7);
        memory.putBoolean(data, base + 6, true);
        // putBoolean with true stores the single byte 1 at index 6, and the neighbouring bytes
        // stay 0.
        assertArrayEquals(bytes(0, 7, 0, 0, 0, 0, 1, 0), data);
        assertTrue(memory.getBoolean(data, base + 6));
        assertFalse(memory.getBoolean(data, base + 5));

        double[] doubles = new double[1];
        long doubleBase = unsafe.arrayBaseOffset(double[].class);
        memory.putDouble(doubles, doubleBase, 2.5);
        assertEquals(2.5, memory.getDouble(doubles, doubleBase), 0);
    }
}
