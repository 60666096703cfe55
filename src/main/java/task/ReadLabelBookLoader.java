package task;

import android.content.Context;

import com.tormedex.bean.BookDetailInfoResBean;
import com.tormedex.lib.utils.ALog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.api.ApiRequest;

/**
 * Sends the reading labels the user picked in the guide (260) and puts the books the server
 * answers for them on the shelf, as books the app added.
 */
public class ReadLabelBookLoader implements Runnable {

    private final Context context;
    private final ArrayList<String> labels;

    public ReadLabelBookLoader(Context context, ArrayList<String> labels) {
        this.context = context.getApplicationContext();
        this.labels = labels;
    }

    @Override
    public void run() {
        try {
            JSONObject pri = new JSONObject(new ApiRequest(context).submitUserLabels(labels)).optJSONObject("pri");
            JSONArray books = pri == null ? null : pri.optJSONArray("books");
            for (int i = 0; books != null && i < books.length(); i++) {
                BuildInBookLoader.addToShelf(context, new BookDetailInfoResBean().parseJSON(books.optJSONObject(i)));
            }
        } catch (Exception e) {
            ALog.printStackTrace(e);
        }
    }
}
