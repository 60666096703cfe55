/*
 * Keeps a single SQLiteOpenHelper over the app's SQLite file and exposes static reads and writes
 * for three tables. These hold shelf books keyed by book id, server replies keyed by a cache key,
 * and text marks keyed by book, chapter and character range. Every method opens the database
 * through db, which builds the helper once per application context and returns a writable
 * database. Writes use insertWithOnConflict, ignoring a duplicate book but replacing a duplicate
 * reply or mark.
 */
package app.prefs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tormedex.database.bean.BookInfo;
import com.tormedex.database.bean.HttpCacheInfo;
import com.tormedex.reader.model.DzSelection;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's local database: the shelf's books, the cached server replies, and the underlines and
 * notes made in the books' chapters.
 */
public class BookDatabase extends SQLiteOpenHelper {

    /**
     * Rebuilt by db when a different application context is passed, and guarded by db's lock.
     */
    private static BookDatabase instance;
    private static Context instanceContext;

    private BookDatabase(Context context) {
        super(context, "ishugui.db", null, 1);
    }

    public static synchronized SQLiteDatabase db(Context context) {
        Context app = context.getApplicationContext();
        // Any context is reduced to its application context, so callers passing activity contexts
        // share one helper.
        if (instance == null || instanceContext != app) {
            instance = new BookDatabase(app);
            instanceContext = app;
        }
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables are created only when the database file is first made, at version 1.
        db.execSQL("CREATE TABLE book (bookid TEXT PRIMARY KEY, bookname TEXT, author TEXT, coverurl TEXT,"
                + " isdefautbook INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE http_cache (url TEXT PRIMARY KEY, response TEXT, gmt_create TEXT)");
        db.execSQL("CREATE TABLE book_mark (bookid TEXT, chapterid TEXT, startpos INTEGER, endpos INTEGER, text TEXT,"
                + " note TEXT, PRIMARY KEY (bookid, chapterid, startpos, endpos))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The shelf's book with this id, or null when it is not on the shelf. */
    public static BookInfo findBook(Context context, String bookId) {
        // A null id is bound as an empty string, since rawQuery rejects a null bind argument.
        try (Cursor c = db(context).rawQuery(
                "SELECT bookid, bookname, author, coverurl, isdefautbook FROM book WHERE bookid = ?",
                new String[]{bookId == null ? "" : bookId})) {
            return c.moveToFirst() ? toBook(c) : null;
        }
    }

    /** The shelf's books, the last added first. */
    public static ArrayList<BookInfo> getReadingBooks(Context context) {
        ArrayList<BookInfo> books = new ArrayList<>();
        // rowid grows with each insert, and a book already on the shelf keeps its first rowid
        // because addBook ignores duplicates. The order is therefore by first addition, newest
        // first.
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
        // With CONFLICT_IGNORE, an existing row with the same bookid is left untouched, name,
        // author and cover included, and the insert returns -1.
        return db(context).insertWithOnConflict("book", null, values, SQLiteDatabase.CONFLICT_IGNORE) != -1;
    }

    /**
     * The column indexes follow the SELECT lists of findBook and getReadingBooks; changing either
     * order breaks this.
     */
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
        // url is the primary key, so saving under an existing key replaces its reply and time.
        db(context).insertWithOnConflict("http_cache", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The reply kept under this code, or null. */
    public static String findHttpCache(Context context, String url) {
        try (Cursor c = db(context).rawQuery("SELECT response FROM http_cache WHERE url = ?", new String[]{url})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** Keeps an underline or note of a book's chapter, in place of one over the same chars. */
    public static void saveMark(Context context, String bookId, String chapterId, DzSelection mark) {
        ContentValues values = new ContentValues();
        values.put("bookid", bookId);
        values.put("chapterid", chapterId);
        values.put("startpos", mark.startPos);
        values.put("endpos", mark.endPos);
        values.put("text", mark.text);
        values.put("note", mark.note);
        // The key is book, chapter, start and end, so only a mark over exactly the same range is
        // replaced. Overlapping ranges are kept side by side.
        db(context).insertWithOnConflict("book_mark", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static void deleteMark(Context context, String bookId, String chapterId, long startPos, long endPos) {
        // The positions are bound as text. The INTEGER affinity of startpos and endpos turns them
        // back into numbers for the comparison, so 5 matches a stored 5.
        db(context).delete("book_mark", "bookid = ? AND chapterid = ? AND startpos = ? AND endpos = ?",
                new String[]{bookId, chapterId, String.valueOf(startPos), String.valueOf(endPos)});
    }

    /** The underlines and notes of a book's chapter, in the order of the text. */
    public static List<DzSelection> findMarks(Context context, String bookId, String chapterId) {
        List<DzSelection> marks = new ArrayList<>();
        // Marks with the same start have no set order between them.
        try (Cursor c = db(context).rawQuery("SELECT text, note, startpos, endpos FROM book_mark"
                + " WHERE bookid = ? AND chapterid = ? ORDER BY startpos", new String[]{bookId, chapterId})) {
            while (c.moveToNext()) {
                // The arguments follow the SELECT order: text, note, start, end.
                marks.add(new DzSelection(c.getString(0), c.getString(1), c.getLong(2), c.getLong(3)));
            }
        }
        return marks;
    }
}
