package sqlite;

/**
 * A compiled statement whose arguments are bound through the inherited program methods.
 */
public interface SqliteStatement extends SqliteProgram{

    /**
     * Executes this statement and returns the row ID of the inserted row.
     */
    long executeInsert();

    /**
     * Executes this statement and returns the number of rows affected.
     */
    int executeUpdateDelete();
}
