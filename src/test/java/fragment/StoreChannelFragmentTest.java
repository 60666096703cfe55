/*
 * Drives StoreChannelFragment under Robolectric. Each test builds a channel's templets from JSON,
 * binds them to a new fragment and lays the RecyclerView out at 1080×1920. It then reads child
 * views, texts, started activities and the log lines under tag "FA". The helpers work in sequence:
 * show feeds channel's templets to the fragment, texts walks what the fragment draws, and
 * lastEvent returns the newest event it logged. The tests cover which templet types render, how
 * sections place their books, and how clicks open the reader, change pages, debounce and log.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tormedex.bean.Store.TempletInfo;
import com.tormedex.bean.Store.TempletsInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class StoreChannelFragmentTest {

    /**
     * JUnit makes a new test instance for each method, so each test gets its own set-up activity
     * and its own record of started activities.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /** A channel of templets "t0", "t1", … of the given types, templet i with counts[i] books "t<i>-<j>". */
    static List<TempletInfo> channel(String[] types, int... counts) throws Exception {
        // Builds the payload {"pri":{"section":[...]}} that TempletsInfo.parseJSON reads. counts
        // must have at least types.length entries, or the loop throws
        // ArrayIndexOutOfBoundsException.
        JSONArray section = new JSONArray();
        for (int i = 0; i < types.length; i++) {
            JSONArray items = new JSONArray();
            for (int j = 0; j < counts[i]; j++) {
                items.put(new JSONObject().put("id", "b" + i + "-" + j).put("title", "t" + i + "-" + j)
                        .put("vip", new JSONObject().put("title", "vip" + i)));
            }
            // Templet ids are the index as a string, so templet 1 has id "1" and title "t1".
            section.put(new JSONObject().put("id", "" + i).put("title", "t" + i).put("type", types[i]).put("items", items));
        }
        return new TempletsInfo().parseJSON(new JSONObject().put("pri", new JSONObject().put("section", section))).section;
    }

    /** Adds the fragment, already bound to the templets, and lays the screen out. */
    private RecyclerView show(String[] types, int... counts) throws Exception {
        StoreChannelFragment fragment = new StoreChannelFragment();
        // Data is bound before the fragment is added. "7" shows up as channel_id and "test" as
        // label in the logged events checked below.
        fragment.bindTempletData("7", "10", channel(types, counts), true, "test");
        FrameLayout content = new FrameLayout(activity);
        content.setId(View.generateViewId());
        activity.setContentView(content);
        activity.getSupportFragmentManager().beginTransaction().add(content.getId(), fragment, "channel").commit();
        // The fragment's root view must be the RecyclerView itself, or this cast throws.
        RecyclerView list = (RecyclerView) fragment.getView();
        // RecyclerView creates and places its children only during layout. Without this exact
        // measure and layout, getChildCount would stay zero.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Collects TextView texts depth-first, in child order, into the given list and returns that
     * same list, so get(0) is the first text drawn inside a view. A view that is neither a
     * TextView nor a ViewGroup adds nothing.
     */
    public static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    @Test
    public void showsEveryTempletTypeThroughItsStoreView() throws Exception {
        String[] types = {"bn0", "db1", "md0", "pw1", "zt01", "zt02", "zt03", "zt11", "zt4", "zt7", "sj12", "zt3", "zt5", "zt6",
                "sj13", "phb", "phb1", "xm0", "xm1", "vip", "sj14", "ld0", "sj3", "sj5", "sj6", "sj9", "sjh", "sj10", "zs0", "sj0", "sj4", "none"};
        int[] counts = new int[types.length];
        // Two books per templet, so each type that shows books has a "t<i>-0" title to find.
        java.util.Arrays.fill(counts, 2);
        RecyclerView list = show(types, counts);

        Set<String> views = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            views.add(list.getChildAt(i).getClass().getSimpleName());
        }
        // Counts distinct child view classes, not children, so several rows of one class count
        // once.
        assertEquals(33, views.size());
        List<String> shown = texts(list, new ArrayList<String>());
        // The last type, "none", is left out of this loop and checked at the end instead.
        for (int i = 0; i < types.length - 1; i++) {
            // These three types show no book titles of their own, so their book titles are not
            // required.
            boolean noBooks = types[i].equals("xm1") || types[i].equals("vip") || types[i].equals("ld0");
            assertTrue(types[i], noBooks || shown.contains("t" + i + "-0"));
        }
        // The vip templet is index 19, and its books carry the vip title "vip19", which the screen
        // must show.
        assertTrue(shown.contains("vip19"));
        // No templet supplies this text, so it comes from the fragment itself.
        assertTrue(shown.contains("没有更多了"));
        // The unknown type "none" at index 31 shows neither its title nor its books.
        assertTrue(!shown.contains("t31") && !shown.contains("t31-0"));
    }

    /**
     * Returns the newest message logged under tag "FA". With no such log, get(-1) throws
     * IndexOutOfBoundsException.
     */
    private String lastEvent() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FA");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void bookClickOpensTheReaderAndLogsItsPlace() throws Exception {
        // One bn0 row, then an sj5 templet with three books. As the expected id b1-1 shows, child
        // 3 holds the second sj5 book, and its first child takes the click.
        RecyclerView list = show(new String[]{"bn0", "sj5"}, 1, 3);
        ((ViewGroup) list.getChildAt(3)).getChildAt(0).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        // A book click starts the reader activity and passes the book id as the "bookId" extra.
        assertEquals("com.tormedex.reader.ReaderActivity", intent.getComponent().getClassName());
        assertEquals("b1-1", intent.getStringExtra("bookId"));
        String event = lastEvent();
        assertTrue(event, event.startsWith("store_position") && event.contains("item_id=b1-1") && event.contains("store_position=1")
                && event.contains("channel_id=7") && event.contains("label=test"));
    }

    @Test
    public void changeBatchTitleShowsTheNextPageOnceASecondAndWraps() throws Exception {
        // Fourteen books with six per page, so pages start at t0-0, t0-6 and t0-12, and the last
        // page holds only two books.
        RecyclerView list = show(new String[]{"sj0"}, 14);
        View title = list.getChildAt(0);
        // Click 1 moves to t0-6. Click 2 comes within a second and is ignored. Click 3, after a
        // 1001 ms wait, shows t0-12: title plus two books, 3 children. Click 4 wraps back to t0-0:
        // title plus six, 7 children.
        String[] pages = {"t0-6", "t0-6", "t0-12", "t0-0"};
        int[] sizes = {7, 7, 3, 7};
        for (int click = 0; click < pages.length; click++) {
            if (click > 1) {
                Thread.sleep(1001);
            }
            title.performClick();
            assertEquals(sizes[click], list.getChildCount());
            assertEquals(pages[click], texts(list.getChildAt(1), new ArrayList<String>()).get(0));
        }
        // Paging logs a templet event with action 1004.
        assertTrue(lastEvent(), lastEvent().startsWith("store_templet_event") && lastEvent().contains("action=1004"));
    }

    @Test
    public void sectionsLayTheirBooksOut() throws Exception {
        // sj4: a 2-column grid of at most 6; sj1 without books: the title alone; sj2: 3 covers, then books 3-6 in rows
        RecyclerView list = show(new String[]{"sj4", "sj1", "sj2"}, 7, 0, 9);
        // 16 children: the sj4 title, 6 of its 7 books, the sj1 title alone, the sj2 title, 3
        // covers, and the 4 row books t2-3 to t2-6.
        assertEquals(1 + 6 + 1 + 1 + 3 + 4, list.getChildCount());
        View first = list.getChildAt(1), second = list.getChildAt(2), fifth = list.getChildAt(5);
        // The grid starts 15 px from the left, with 16 px gaps between columns and between rows.
        // Child 3 is the first book of row two, and child 5 the first of row three.
        assertEquals(15, first.getLeft());
        assertEquals(first.getRight() + 16, second.getLeft());
        assertEquals(first.getBottom() + 16, list.getChildAt(3).getTop());
        assertEquals(first.getWidth(), fifth.getWidth());
        // Index 7 is the sj1 title. The sj2 title is at 8 and its covers at 9 to 11, so index 12
        // is the first row book.
        assertEquals("t1", texts(list.getChildAt(7), new ArrayList<String>()).get(0));
        assertEquals("t2-3", texts(list.getChildAt(12), new ArrayList<String>()).get(0));
        assertEquals("t2-6", texts(list.getChildAt(15), new ArrayList<String>()).get(0));
        // Row books stack vertically, so the last lies below the first.
        assertTrue(list.getChildAt(15).getTop() > list.getChildAt(12).getBottom());
    }

    @Test
    public void singleBookClickIsDebouncedAndLoggedByPlace() throws Exception {
        // Two sj14 templets with one book each, used to show that the same type logs differently
        // by its place.
        RecyclerView list = show(new String[]{"sj14", "sj14"}, 1, 1);
        list.getChildAt(0).performClick();
        // The second click on the same book comes at once and starts nothing, as the final null
        // shows.
        list.getChildAt(0).performClick();
        assertTrue(lastEvent(), lastEvent().startsWith("store_event") && lastEvent().contains("module=9"));
        list.getChildAt(1).performClick();
        assertTrue(lastEvent(), lastEvent().startsWith("store_templet_event") && lastEvent().contains("module=6"));
        // Robolectric hands back started activities newest first, so the second templet's book
        // b1-0 comes before b0-0.
        assertEquals("b1-0", shadowOf(activity).getNextStartedActivity().getStringExtra("bookId"));
        assertEquals("b0-0", shadowOf(activity).getNextStartedActivity().getStringExtra("bookId"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
