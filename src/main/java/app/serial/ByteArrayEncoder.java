/*
 * Encodes protocol-buffer wire-format data into a caller-supplied byte array, starting at index 0
 * and keeping the next write index in position. Field methods write a tag varint of (fieldNumber
 * << 3) | wireType and then call the matching NoTag method. That method writes the bare value as a
 * varint, a little-endian fixed-width number or a length-prefixed block. The numeric and raw
 * writes read position into a local, write, and store the new index only after success. An
 * IndexOutOfBoundsException becomes zzfa, and sneakyThrow rethrows whatever escapes so that
 * callers need not declare it.
 */
package app.serial;

import com.google.android.gms.internal.play_billing.Utf8;
import com.google.android.gms.internal.play_billing.zzev;
import com.google.android.gms.internal.play_billing.zzfa;

import java.util.Locale;

public final class ByteArrayEncoder extends CodedOutputStream {
    public final byte[] buffer;
    /**
     * Index one past the last byte callers may fill; spaceLeft and the zzfa reports measure
     * against it.
     */
    public final int limit;
    /**
     * Index of the next byte to write; it starts at 0 and grows by the size of each successful
     * write.
     */
    public int position;

    // The offset argument is not used; writing always starts at index 0.
    public ByteArrayEncoder(byte[] data, int offset, int size) {
        super(null);
        int length = data.length;
        // The OR is negative when size is negative or larger than the array, so one comparison
        // covers both checks; length 10 with size 12 gives -2 | 12 < 0.
        if (((length - size) | size) < 0) {
            throw new IllegalArgumentException(String.format(Locale.US, "Array range is invalid. Buffer.length=%d, offset=%d, length=%d", length, 0, size));
        }
        this.buffer = data;
        this.position = 0;
        this.limit = size;
    }

    @Override
    public final void writeRawByte(byte value) {
        try {
            int position = this.position;
            try {
                this.buffer[position++] = value;
            } catch (IndexOutOfBoundsException e) {
                // The exception records where the write was tried, the limit and the one byte
                // needed.
                throw new zzfa(position, this.limit, 1, e);
            }
            // Position is written back only after the store succeeds, so a failed write leaves the
            // index unchanged.
            this.position = position;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void writeBool(int fieldNumber, boolean value) {
        // Wire type 0 (varint) adds no bits, so the tag is just fieldNumber << 3; field 1 gives
        // tag byte 0x08, followed by 0x01 or 0x00.
        writeUInt32NoTag(fieldNumber << 3);
        writeRawByte((byte) (value ? 1 : 0));
    }

    @Override
    public final void writeBytesField(int fieldNumber, zzev value) {
        // Wire type 2 marks a length-delimited field; field 3 gives tag (3 << 3) | 2 = 26.
        writeUInt32NoTag((fieldNumber << 3) | 2);
        writeBytesNoTag(value);
    }

    public final void writeBytesNoTag(zzev value) {
        try {
            // The value's zze() result is written as the length prefix before zzg(this) writes the
            // content through this encoder, so readers skip exactly that many bytes.
            writeUInt32NoTag(value.zze());
            value.zzg(this);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void writeFixed32Field(int fieldNumber, int value) {
        // Wire type 5 marks a fixed 32-bit field.
        writeUInt32NoTag((fieldNumber << 3) | 5);
        writeFixed32NoTag(value);
    }

    @Override
    public final void writeFixed32NoTag(int value) {
        try {
            int position = this.position;
            try {
                byte[] bytes = this.buffer;
                // Bytes go out least significant first: 0x12345678 is stored as 78 56 34 12.
                bytes[position] = (byte) value;
                bytes[position + 1] = (byte) (value >> 8);
                bytes[position + 2] = (byte) (value >> 16);
                bytes[position + 3] = (byte) (value >> 24);
                // If any of the four stores fails, position keeps its old value, though earlier
                // bytes may already sit in the buffer.
                this.position = position + 4;
            } catch (IndexOutOfBoundsException e) {
                throw new zzfa(position, this.limit, 4, e);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void writeFixed64Field(int fieldNumber, long value) {
        // Wire type 1 marks a fixed 64-bit field.
        writeUInt32NoTag((fieldNumber << 3) | 1);
        writeFixed64NoTag(value);
    }

    @Override
    public final void writeFixed64NoTag(long value) {
        try {
            int position = this.position;
            try {
                byte[] bytes = this.buffer;
                // Same little-endian order as writeFixed32NoTag, spread over eight bytes.
                bytes[position] = (byte) value;
                bytes[position + 1] = (byte) (value >> 8);
                bytes[position + 2] = (byte) (value >> 16);
                bytes[position + 3] = (byte) (value >> 24);
                bytes[position + 4] = (byte) (value >> 32);
                bytes[position + 5] = (byte) (value >> 40);
                bytes[position + 6] = (byte) (value >> 48);
                bytes[position + 7] = (byte) (value >> 56);
                this.position = position + 8;
            } catch (IndexOutOfBoundsException e) {
                throw new zzfa(position, this.limit, 8, e);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void writeInt32Field(int fieldNumber, int value) {
        writeUInt32NoTag(fieldNumber << 3);
        writeInt32NoTag(value);
    }

    @Override
    public final void writeInt32NoTag(int value) {
        // Non-negative values encode as a plain varint. Negative ones are sign-extended to long
        // and always take ten bytes: -1 becomes nine 0xFF bytes and a final 0x01.
        if (value >= 0) {
            writeUInt32NoTag(value);
        } else {
            writeUInt64NoTag(value);
        }
    }

    @Override
    public final void writeUInt32Field(int fieldNumber, int value) {
        writeUInt32NoTag(fieldNumber << 3);
        writeUInt32NoTag(value);
    }

    @Override
    public final void writeUInt32NoTag(int value) {
        try {
            int position = this.position;
            try {
                // Each pass emits the low seven bits with the 0x80 continuation bit while higher
                // bits remain; 300 becomes 0xAC then 0x02. The unsigned shift makes a negative int
                // end after five bytes.
                while ((value & -128) != 0) {
                    this.buffer[position++] = (byte) ((value & 127) | 128);
                    value >>>= 7;
                }
                this.buffer[position++] = (byte) value;
            } catch (IndexOutOfBoundsException e) {
                // The reported size is 1 even when several bytes were needed.
                throw new zzfa(position, this.limit, 1, e);
            }
            this.position = position;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void writeUInt64Field(int fieldNumber, long value) {
        writeUInt32NoTag(fieldNumber << 3);
        writeUInt64NoTag(value);
    }

    @Override
    public final void writeUInt64NoTag(long value) {
        try {
            int position = this.position;
            // A 64-bit varint takes at most ten bytes, ceil(64 / 7). With fewer than ten bytes
            // left before limit, or without unsafe writes, the checked loop runs instead.
            if (!CodedOutputStream.supportsUnsafeWrites() || this.limit - position < 10) {
                try {
                    while ((value & -128) != 0) {
                        this.buffer[position++] = (byte) ((value & 127) | 128);
                        value >>>= 7;
                    }
                    this.buffer[position++] = (byte) value;
                } catch (IndexOutOfBoundsException e) {
                    throw new zzfa(position, this.limit, 1, e);
                }
            } else {
                // At least ten bytes are free, so the bounds checks can be skipped.
                while ((value & -128) != 0) {
                    UnsafeAccess.putByte(this.buffer, position, (byte) ((value & 127) | 128));
                    value >>>= 7;
                    position++;
                }
                UnsafeAccess.putByte(this.buffer, position, (byte) value);
                position++;
            }
            this.position = position;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void writeStringField(int fieldNumber, String value) {
        writeUInt32NoTag((fieldNumber << 3) | 2);
        writeStringNoTag(value);
    }

    public final void writeStringNoTag(String value) {
        try {
            int oldPosition = this.position;
            try {
                // A UTF-16 unit encodes to between one and three UTF-8 bytes, so the encoded
                // length lies between length() and 3 * length(). When both bounds need the same
                // varint size, that size is the prefix size.
                int maxLengthSize = CodedOutputStream.varIntSize(value.length() * 3);
                int minLengthSize = CodedOutputStream.varIntSize(value.length());
                // For 10 chars, both 10 and 30 fit in one varint byte and this path runs. For 50
                // chars, 50 needs one byte but 150 needs two, so the exact length is measured
                // below.
                if (minLengthSize == maxLengthSize) {
                    // The length prefix has a known size, so encode first and fill in the prefix afterwards.
                    int start = oldPosition + minLengthSize;
                    this.position = start;
                    // Utf8.encode gets the start index and the room up to limit, and returns the
                    // index after the last encoded byte.
                    int end = Utf8.encode(value, this.buffer, start, this.limit - start);
                    // Position moves back so that writeUInt32NoTag, which writes at position,
                    // fills the reserved gap; end - oldPosition - minLengthSize equals end -
                    // start, the encoded byte count.
                    this.position = oldPosition;
                    writeUInt32NoTag((end - oldPosition) - minLengthSize);
                    // Writing the prefix left position at start, so it is moved past the string.
                    this.position = end;
                    return;
                }
                // Slower path: one pass measures the UTF-8 length, then the prefix is written,
                // then a second pass encodes.
                int encodedLength = Utf8.encodedLength(value);
                writeUInt32NoTag(encodedLength);
                this.position = Utf8.encode(value, this.buffer, this.position, this.limit - this.position);
            } catch (IndexOutOfBoundsException e) {
                // This wrap carries no position or size.
                throw new zzfa(e);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void writeTag(int fieldNumber, int wireType) {
        // The wireType is ORed in unchecked, so it must fit in the low three bits or it alters the
        // field number.
        writeUInt32NoTag((fieldNumber << 3) | wireType);
    }

    public final void writeRawBytes(byte[] value, int offset, int length) throws zzfa {
        try {
            // System.arraycopy throws an IndexOutOfBoundsException subtype for a bad source or
            // destination range, which becomes zzfa; position advances only after the copy.
            System.arraycopy(value, offset, this.buffer, this.position, length);
            this.position += length;
        } catch (IndexOutOfBoundsException e) {
            throw new zzfa(this.position, this.limit, length, e);
        }
    }

    @Override
    public final int spaceLeft() {
        // Counts from the current position to limit, not to the end of the array.
        return this.limit - this.position;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; callers write
        // throw sneakyThrow(th) so the compiler sees the method end there.
        throw (T) thrown;
    }
}
