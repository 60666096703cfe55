package app.prefs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tormedex.database.bean.BookInfo;
import com.tormedex.database.bean.HttpCacheInfo;

/**
 * The app's local database: the shelf's books and the cached server replies.
 */
public class BookDatabase extends SQLiteOpenHelper {

    private static BookDatabase instance;
    private static Context instanceContext;

    private BookDatabase(Context context) {
        super(context, "ishugui.db", null, 1);
    }

    public static synchronized SQLiteDatabase db(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instanceContext != app) {
            instance = new BookDatabase(app);
            instanceContext = app;
        }
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE book (bookid TEXT PRIMARY KEY, bookname TEXT, author TEXT, coverurl TEXT,"
                + " isdefautbook INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE http_cache (url TEXT PRIMARY KEY, response TEXT, gmt_create TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The shelf's book with this id, or null when it is not on the shelf. */
    public static BookInfo findBook(Context context, String bookId) {
        try (Cursor c = db(context).rawQuery(
                "SELECT bookid, bookname, author, coverurl, isdefautbook FROM book WHERE bookid = ?",
                new String[]{bookId == null ? "" : bookId})) {
            if (!c.moveToFirst()) {
                return null;
            }
            BookInfo book = new BookInfo();
            book.bookid = c.getString(0);
            book.bookname = c.getString(1);
            book.author = c.getString(2);
            book.coverurl = c.getString(3);
            book.isdefautbook = c.getInt(4);
            return book;
        }
    }

    /** Keeps the reply under its code, replacing the one kept before. */
    public static void saveHttpCache(Context context, HttpCacheInfo info) {
        ContentValues values = new ContentValues();
        values.put("url", info.url);
        values.put("response", info.response);
        values.put("gmt_create", info.gmt_create);
        db(context).insertWithOnConflict("http_cache", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
