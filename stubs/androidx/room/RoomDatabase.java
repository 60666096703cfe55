// Stand-in for Room's RoomDatabase: transactions over a database kept in memory; one that ends without being marked successful puts the tables back as they were.
package androidx.room;

public abstract class RoomDatabase {
    private Object savedTables;
    private boolean successful;

    public void beginTransaction() {
        savedTables = copyTables();
        successful = false;
    }

    public void setTransactionSuccessful() {
        successful = true;
    }

    public void endTransaction() {
        if (!successful) {
            restoreTables(savedTables);
        }
        savedTables = null;
    }

    protected abstract Object copyTables();

    protected abstract void restoreTables(Object tables);
}
