// Stand-in for protobuf-lite's GeneratedMessageLite in the Play Billing Library: fields by number, written in wire format.
package app.serial;

import com.google.android.gms.internal.play_billing.Utf8;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A field holds a String, Integer, Long, Boolean, enum (its number is its position), message, or a
 * List of them for a repeated field.
 */
public abstract class GeneratedMessageLite implements FieldWriter, Cloneable {
    private GeneratedMessageLite defaultInstance = this;
    private TreeMap<Integer, Object> fields = new TreeMap<>();

    protected final void set(int number, Object value) {
        fields.put(number, value);
    }

    protected final void add(int number, Object value) {
        ((List<Object>) fields.computeIfAbsent(number, n -> new ArrayList<>())).add(value);
    }

    /** A copy for a builder to change; repeated fields get lists of their own. */
    final GeneratedMessageLite mutableCopy() {
        try {
            GeneratedMessageLite copy = (GeneratedMessageLite) clone();
            copy.fields = new TreeMap<>(fields);
            copy.fields.replaceAll((n, v) -> v instanceof List ? new ArrayList<>((List<?>) v) : v);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** The default instance of this message's type. */
    @Override
    public GeneratedMessageLite messageType() {
        return defaultInstance;
    }

    @Override
    public FieldWriter getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public int serializedSize() {
        return write(null);
    }

    @Override
    public void writeTo(CodedOutputStream output) {
        write(output);
    }

    /** Writes the fields in number order when output is not null; returns their size in bytes. */
    private int write(CodedOutputStream output) {
        int size = 0;
        for (Map.Entry<Integer, Object> field : fields.entrySet()) {
            Object value = field.getValue();
            for (Object item : value instanceof List ? (List<?>) value : List.of(value)) {
                size += write(output, field.getKey(), item);
            }
        }
        return size;
    }

    private static int write(CodedOutputStream output, int number, Object value) {
        int tagSize = varintSize(number << 3);
        if (value instanceof String) {
            if (output != null) output.writeStringField(number, (String) value);
            int length = Utf8.encodedLength((String) value);
            return tagSize + varintSize(length) + length;
        }
        if (value instanceof Boolean) {
            if (output != null) output.writeBool(number, (Boolean) value);
            return tagSize + 1;
        }
        if (value instanceof Long) {
            if (output != null) output.writeUInt64Field(number, (Long) value);
            return tagSize + varintSize((Long) value);
        }
        if (value instanceof GeneratedMessageLite) {
            GeneratedMessageLite message = (GeneratedMessageLite) value;
            int length = message.serializedSize();
            if (output != null) {
                output.writeTag(number, 2);
                output.writeUInt32NoTag(length);
                message.writeTo(output);
            }
            return tagSize + varintSize(length) + length;
        }
        int n = value instanceof Enum ? ((Enum<?>) value).ordinal() : (Integer) value;
        if (output != null) output.writeInt32Field(number, n);
        return tagSize + varintSize(n);
    }

    /** Bytes of a varint; negative values take ten. */
    private static int varintSize(long value) {
        return (70 - Long.numberOfLeadingZeros(value | 1)) / 7;
    }
}
