package sqlite;

/**
 * A query supplies its SQL and binds its own arguments to a program.
 */
public interface SqliteQuery {
    /**
     * Returns the SQL query string.
     */
    public void bindTo(SqliteProgram program);

    /**
     * Binds the arguments of this query to the given program.
     */
    public String getSql();
}
