/*
 * Loads the first rank's books off the main thread and shows them as numbered lines in a plain
 * ListView. The reply is parsed in the background, and only the finished list of strings is handed
 * back to the main thread for the adapter.
 */
package ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tormedex.lib.utils.ALog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiRequest;
import runner.MainThreadRunner;

/**
 * The rank list of the type tab: the books of the first rank, best first.
 */
public class MainRankFragment extends BaseFragment {

    private ArrayAdapter<String> books;

    @Override
    public View inflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new ListView(inflater.getContext());
    }

    @Override
    public void initView(View view) {
        books = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1);
        ((ListView) view).setAdapter(books);
    }

    @Override
    public void initData(View view) {
        final ApiRequest api = new ApiRequest(view.getContext());
        MainThreadRunner.execute(() -> {
            try {
                // A reply without a "pri" object or "books" array throws, and the catch below logs
                // it; the list then stays empty.
                JSONObject reply = new JSONObject(api.fetchSubCategoryRank("1", "", "1", "20", 0));
                JSONArray list = reply.getJSONObject("pri").getJSONArray("books");
                final List<String> names = new ArrayList<>();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject book = list.getJSONObject(i);
                    // Numbers the books from 1 in reply order, so index 0 becomes "1. name ·
                    // author"; a missing field shows as empty text.
                    names.add((i + 1) + ". " + book.optString("bookName") + " · " + book.optString("author"));
                }
                // The adapter is changed only on the main thread, as ArrayAdapter requires, and
                // the whole batch is added at once.
                MainThreadRunner.runOnMain(() -> books.addAll(names));
            } catch (Exception e) {
                ALog.printWarn(e);
            }
        });
    }

    @Override
    public void setListener(View view) {
    }

    @Override
    public String getTagName() {
        return "MainRankFragment";
    }

    @Override
    public View getTitleView() {
        return null;
    }
}
