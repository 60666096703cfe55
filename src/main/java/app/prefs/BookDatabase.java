package app.prefs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tormedex.database.bean.BookInfo;
import com.tormedex.database.bean.HttpCacheInfo;

import java.util.ArrayList;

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
            return c.moveToFirst() ? toBook(c) : null;
        }
    }

    /** The shelf's books, the last added first. */
    public static ArrayList<BookInfo> getReadingBooks(Context context) {
        ArrayList<BookInfo> books = new ArrayList<>();
        try (Cursor c = db(context).rawQuery(
                "SELECT bookid, bookname, author, coverurl, isdefautbook FROM book ORDER BY rowid DESC", null)) {
            while (c.moveToNext()) {
                books.add(toBook(c));
            }
        }
        return books;
    }

    /** Puts the book on the shelf; false when it is there already. */
    public static boolean addBook(Context context, BookInfo book) {
        ContentValues values = new ContentValues();
        values.put("bookid", book.bookid);
        values.put("bookname", book.bookname);
        values.put("author", book.author);
        values.put("coverurl", book.coverurl);
        values.put("isdefautbook", book.isdefautbook);
        return db(context).insertWithOnConflict("book", null, values, SQLiteDatabase.CONFLICT_IGNORE) != -1;
    }

    private static BookInfo toBook(Cursor c) {
        BookInfo book = new BookInfo();
        book.bookid = c.getString(0);
        book.bookname = c.getString(1);
        book.author = c.getString(2);
        book.coverurl = c.getString(3);
        book.isdefautbook = c.getInt(4);
        return book;
    }

    /** Keeps the reply under its code, replacing the one kept before. */
    public static void saveHttpCache(Context context, HttpCacheInfo info) {
        ContentValues values = new ContentValues();
        values.put("url", info.url);
        values.put("response", info.response);
        values.put("gmt_create", info.gmt_create);
        db(context).insertWithOnConflict("http_cache", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The reply kept under this code, or null. */
    public static String findHttpCache(Context context, String url) {
        try (Cursor c = db(context).rawQuery("SELECT response FROM http_cache WHERE url = ?", new String[]{url})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }
}
