/*
 * Describes a SQLite connection: raw and bound queries that return Cursors, plain and
 * argument-bound SQL execution, compiled statements and transaction control.
 */
package sqlite;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;
import java.util.List;

public interface SqliteDatabase  extends Closeable {
    Cursor rawQuery(String sql);

    void execSQL(String sql);

    void beginTransaction();

    void setTransactionSuccessful();

    void execSQLWithArgs(String sql, Object[] args);

    Cursor query(SqliteQuery query);

    /**
     * The signal lets the caller cancel the query while it runs.
     */
    Cursor query(SqliteQuery query, CancellationSignal cancellationSignal);

    void endTransaction();

    String getPath();

    boolean inTransaction();

    List getAttachedDbs();

    boolean isOpen();

    SqliteStatement compileStatement(String sql);

}
