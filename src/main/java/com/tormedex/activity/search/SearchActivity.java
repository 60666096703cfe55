/*
 * Search page. The title bar's left button closes it, and the go button trims the query field and
 * passes it to search. search sends searchBooks through MainThreadRunner.execute and parses the
 * reply. It keeps only entries that are books with a book attached, as "name · author" lines, and
 * replaces the list adapter's rows with runOnUiThread. search relies on initView having set input
 * and results, and setListener relies on the layout set in onCreate.
 */
package com.tormedex.activity.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.ishugui.R;
import com.iss.app.IssActivity;
import com.tormedex.AbsSkinActivity;
import com.tormedex.bean.SimpleBookInfo;
import com.tormedex.bean.search.BookstoreSearchResultBeanInfo;
import com.tormedex.bean.search.SearchResultItem;
import com.tormedex.lib.utils.ALog;
import com.tormedex.view.DianZhongCommonTitle;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiRequest;
import runner.MainThreadRunner;

/**
 * Search: a query field and the books found for it.
 */
public class SearchActivity extends AbsSkinActivity {

    private EditText input;
    private ArrayAdapter<String> results;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, SearchActivity.class));
        IssActivity.showActivity(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout holds search_input, search_list, search_go and commontitle, which initView
        // and setListener look up later.
        setContentView(R.layout.activity_search);
    }

    @Override
    public void initView() {
        super.initView();
        input = findViewById(R.id.search_input);
        // simple_list_item_1 shows one string per row, so each result is the single "name ·
        // author" line built in search.
        results = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.search_list)).setAdapter(results);
    }

    @Override
    public void setListener() {
        super.setListener();
        DianZhongCommonTitle title = findViewById(R.id.commontitle);
        title.setTitle(getString(R.string.title_search));
        title.setLeftClickListener(v -> finish());
        // Trimming turns a query of only spaces into "", which search drops without a request.
        findViewById(R.id.search_go).setOnClickListener(v -> search(input.getText().toString().trim()));
    }

    /** Asks the server for the books matching the query; an empty query asks nothing. */
    public void search(final String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // The request object is created here, before execute, and is then used inside the task.
        final ApiRequest api = new ApiRequest(this);
        MainThreadRunner.execute(() -> {
            try {
                BookstoreSearchResultBeanInfo info = new BookstoreSearchResultBeanInfo()
                        .parseJSON(new JSONObject(api.searchBooks(key, "1", "1", "20", "0")));
                final List<String> names = new ArrayList<>();
                // When the reply is not a success or has no results, names stays empty, so the
                // list is cleared and search_none is shown.
                if (info.isAccessSuccess() && info.isContainSearchResult()) {
                    for (SearchResultItem item : info.getSearchResultItems()) {
                        SimpleBookInfo book = item.getSimpleBookInfo();
                        // Entries that are not books, or that carry no book, are skipped, so the
                        // list can be shorter than the server's result.
                        if (item.isBook() && book != null) {
                            // For example, bookName "Ash" and author "Lee" give the row "Ash ·
                            // Lee".
                            names.add(book.bookName + " · " + book.author);
                        }
                    }
                }
                // Clearing and filling the adapter are posted to the UI thread together, so the
                // list never shows old rows mixed with new ones.
                runOnUiThread(() -> {
                    results.clear();
                    results.addAll(names);
                    if (names.isEmpty()) {
                        showMessage(R.string.search_none);
                    }
                });
            } catch (Exception e) {
                // Any failure, from the request or from JSON parsing, is logged and reported as no
                // connection; the list keeps its previous rows.
                ALog.printWarn(e);
                showMessage(R.string.string_nonetconnect);
            }
        });
    }
}
