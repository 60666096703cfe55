/*
 * Indexed read-only view of bytes; TextFormatEscaper walks one from 0 to size().
 */
package app.flags;

public interface ByteSequence {
    byte byteAt(int index);
    int size();
}
