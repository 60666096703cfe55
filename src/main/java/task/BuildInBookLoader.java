package task;

import android.content.Context;
import android.text.TextUtils;

import com.tormedex.bean.BookDetailInfoResBean;
import com.tormedex.database.bean.BookInfo;
import com.tormedex.lib.utils.ALog;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.ApiRequest;
import app.prefs.BookDatabase;
import app.prefs.UserPrefs;
import common.JsonChecker;
import model.AttributionData;

/**
 * Puts the books the server chose for this user on the shelf, as books the app added
 * (isdefautbook 1): the built-in list kept from the init reply (UserPrefs.getShelfBookJson), or
 * the book an attribution names. Books of the other reader sex than the user's reading preference
 * (orientation 1 or 2; -1 unknown) are left out of the built-in list.
 */
public class BuildInBookLoader implements Runnable {

    private final Context context;
    private final int orientation;
    private final AttributionData attribution;

    /** The wait (ms) and open flag are the caller's; the books come from the kept list. */
    public BuildInBookLoader(Context context, int orientation, int waitMillis, boolean open) {
        this(context, orientation, null);
    }

    public BuildInBookLoader(Context context, int orientation, AttributionData attribution) {
        this.context = context.getApplicationContext();
        this.orientation = orientation;
        this.attribution = attribution;
    }

    @Override
    public void run() {
        try {
            if (attribution != null) {
                String reply = new ApiRequest(context).fetchBookInfo156(attribution.bookId);
                JSONObject pri = new JSONObject(reply).optJSONObject("pri");
                if (pri != null) {
                    addToShelf(context, new BookDetailInfoResBean().parseJSON(pri));
                }
                return;
            }
            String json = UserPrefs.getInstance(context).getShelfBookJson();
            if (!JsonChecker.isJson(json)) {
                return;
            }
            JSONArray books = new JSONArray(json);
            for (int i = 0; i < books.length(); i++) {
                JSONObject book = books.optJSONObject(i);
                String sex = book == null ? "" : book.optString("sex");
                if (book != null && (orientation < 1 || TextUtils.isEmpty(sex) || sex.equals(String.valueOf(orientation)))) {
                    addToShelf(context, new BookDetailInfoResBean().parseJSON(book));
                }
            }
        } catch (Exception e) {
            ALog.printStackTrace(e);
        }
    }

    /** Puts the server's book on the shelf as one the app added. */
    static void addToShelf(Context context, BookDetailInfoResBean res) {
        if (TextUtils.isEmpty(res.bookId)) {
            return;
        }
        BookInfo book = new BookInfo();
        book.bookid = res.bookId;
        book.bookname = res.bookName;
        book.author = res.author;
        book.coverurl = res.coverWap;
        book.isdefautbook = 1;
        BookDatabase.addBook(context, book);
    }
}
