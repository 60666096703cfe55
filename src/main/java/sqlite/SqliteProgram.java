/*
 * Binds typed values, or null, to indexed parameters of a compiled SQL program that can be closed.
 */
package sqlite;

import java.io.Closeable;

public interface SqliteProgram extends Closeable {
    public void bindBlob(int index, byte[] value);

    public void bindLong(int index, long value);

    public void bindNull(int index);

    public void bindDouble(int index, double value);

    public void bindString(int index, String string);
}
