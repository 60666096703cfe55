// Stand-in for protobuf-lite's CodedOutputStream in the Play Billing Library.
package app.serial;

import com.google.android.gms.internal.play_billing.zzev;
import com.google.android.gms.internal.play_billing.zzfa;

public abstract class CodedOutputStream {
    protected CodedOutputStream(Object marker) {
    }

    /** Unchecked array stores are safe on this runtime once the room is known. */
    public static boolean supportsUnsafeWrites() {
        return true;
    }

    /** Bytes of value as an unsigned varint; a negative int takes five. */
    public static int varIntSize(int value) {
        return (38 - Integer.numberOfLeadingZeros(value | 1)) / 7;
    }

    public abstract void writeTag(int fieldNumber, int wireType);

    public abstract void writeRawByte(byte value);

    public abstract void writeRawBytes(byte[] value, int offset, int length) throws zzfa;

    public abstract void writeBool(int fieldNumber, boolean value);

    public abstract void writeBytesField(int fieldNumber, zzev value);

    public abstract void writeFixed32Field(int fieldNumber, int value);

    public abstract void writeFixed32NoTag(int value);

    public abstract void writeFixed64Field(int fieldNumber, long value);

    public abstract void writeFixed64NoTag(long value);

    public abstract void writeInt32Field(int fieldNumber, int value);

    public abstract void writeInt32NoTag(int value);

    public abstract void writeUInt32Field(int fieldNumber, int value);

    public abstract void writeUInt32NoTag(int value);

    public abstract void writeUInt64Field(int fieldNumber, long value);

    public abstract void writeUInt64NoTag(long value);

    public abstract void writeStringField(int fieldNumber, String value);

    public abstract int spaceLeft();
}
