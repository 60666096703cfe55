/*
 * Checks small protobuf helpers: the bounds and zig-zag decoding of CodedReader, the lazy UTF-8
 * decoding of LazyStringList, byte escaping, range copying and a map-entry iterator.
 */
package app.flags;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import com.google.android.gms.internal.measurement.zzij;
import com.google.android.gms.internal.measurement.zzkb;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class MeasurementProtobufTest {
    @Test
    public void codedReaderLimitsAndZigZag() {
        // The limit counts from the given offset, not from the array size, so 3 of 5 bytes; a
        // negative length surfaces as an IllegalArgumentException with zzkb as its cause.
        assertEquals(3, CodedReader.newInstance(new byte[5], 0, 3, false).getBytesUntilLimit());
        assertEquals(2, ((ArrayCodedReader) CodedReader.newInstance(new byte[5], 2, 3, false)).position);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> CodedReader.newInstance(new byte[5], 0, -1, false));
        assertTrue(e.getCause() instanceof zzkb);
        // Zig-zag decoding is (n >>> 1) ^ -(n & 1): 3 gives 1 ^ -1 = -2, -1 gives 0x7FFFFFFF ^ -1
        // = Integer.MIN_VALUE, and -2L gives Long.MAX_VALUE ^ 0.
        assertEquals(-2, CodedReader.decodeZigZag32(3));
        assertEquals(Integer.MIN_VALUE, CodedReader.decodeZigZag32(-1));
        assertEquals(Long.MAX_VALUE, CodedReader.decodeZigZag64(-2L));
    }

    @Test
    public void lazyStringListDecodesLazilyAndCachesOnlyValidUtf8() {
        byte[] valid = "ok".getBytes(UTF_8);
        byte[] invalid = {(byte) 0xC3};
        zzij badBytes = new zzij(new byte[] {(byte) 0xFF});
        // Strings are kept and valid bytes are swapped for the decoded String, but invalid bytes,
        // raw or wrapped, read as U+FFFD while getRaw still returns the original object.
        LazyStringList list = new LazyStringList(new ArrayList<Object>(List.of("s", valid, invalid)));
        list.addByteString(new zzij("é".getBytes(UTF_8)));
        list.addByteString(badBytes);
        assertEquals(List.of("s", "ok", "\uFFFD", "é", "\uFFFD"), new ArrayList<Object>(list));
        assertEquals("ok", list.getRaw(1));
        assertSame(invalid, list.getRaw(2));
        assertEquals("é", list.getRaw(3));
        assertSame(badBytes, list.getRaw(4));

        LazyStringCollection view = list.getUnmodifiableView();
        assertEquals("s", view.get(0));
        assertThrows(UnsupportedOperationException.class, () -> view.add("x"));
        // Removing from the copy leaves the source at 5 items, and EMPTY is its own read-only
        // view.
        ProtobufList copy = list.mutableCopyWithCapacity(8);
        assertEquals("s", copy.remove(0));
        assertEquals(5, list.size());
        assertSame(LazyStringList.EMPTY, LazyStringList.EMPTY.getUnmodifiableView());
        assertThrows(UnsupportedOperationException.class, () -> LazyStringList.EMPTY.add("x"));
    }

    @Test
    public void escapeBytesUsesCEscapesAndOctal() {
        // Printable bytes stay, newline and quote get C escapes, and other bytes become three
        // octal digits: 1 as \001, 0xFF as \377.
        assertEquals("a\\n\\\"\\001\\377", TextFormatEscaper.escapeBytes(new zzij(new byte[] {'a', '\n', '"', 1, (byte) 0xFF})));
    }

    @Test
    public void copierAndMapEntryIterator() {
        // copyRange takes an offset and a length: (1, 2) copies indexes 1 and 2, while (2, 2)
        // would need index 3 of a 3-byte array.
        assertArrayEquals(new byte[] {2, 3}, new ByteArrayCopier().copyRange(new byte[] {1, 2, 3}, 1, 2));
        assertThrows(IndexOutOfBoundsException.class, () -> new ByteArrayCopier().copyRange(new byte[] {1, 2, 3}, 2, 2));
        Map<String, Integer> map = new HashMap<>(Map.of("a", 1));
        MapEntryIterator entries = new MapEntryIterator(map.entrySet().iterator());
        assertEquals("a", ((Map.Entry) entries.next()).getKey());
        entries.remove();
        assertTrue(map.isEmpty());
        assertFalse(entries.hasNext());
    }
}
