/*
 * Drives the reader screen under Robolectric with native graphics, fed by the test server that
 * `ServerTest` provides. The `open` helpers put a chapter text into the server catalogue, start
 * `ReaderActivity`, and pump the main looper until a document loads or the loading message
 * changes. The tests then act through touches, button clicks and direct calls on `DzReaderLayout`.
 * They check page indexes, laid-out char positions, stored preferences and marks, TTS state and
 * clipboard contents. Settings and marks persist in `EyeCareManager` and `BookDatabase`, so a
 * second `open` in the same test sees what the first left behind.
 */
package com.tormedex.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dz.reader.R;
import com.tormedex.reader.widget.DzReaderLayout;
import com.tormedex.reader.widget.DzSimpleReaderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.prefs.BookDatabase;
import app.prefs.FileUtils;
import app.prefs.UserPrefs;
import app.api.ServerTest;
import app.reader.SelectionPopup;
import j1.ScrollAnim;
import k1.PageContent;
import k1.TtsController;
import p1.CharPosition;
import p1.EyeCareManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderTest extends ServerTest {

    /**
     * Thirty paragraphs, enough that the first chapter lays out over more than three pages.
     */
    static final String TEXT = chapter(30);

    ReaderActivity activity;
    DzReaderLayout reader;

    /**
     * Each paragraph starts with two ideographic spaces and its number, and ends in a newline, so
     * `chapter(12)` ends with paragraph 11.
     */
    static String chapter(int paragraphs) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < paragraphs; i++) {
            sb.append("\u3000\u3000第").append(i).append("段。天色渐暗，山路上只剩下他一个人，风吹过松林。\n");
        }
        return sb.toString();
    }

    /** The reader screen opened on book 11001, whose first chapter the server has with this text. */
    void open(String text) throws Exception {
        // The chapter id is the book id followed by the three-digit chapter number, so this text
        // is served as book 11001's first chapter.
        server.catalogue().texts.put("11001001", text);
        open(new Intent(app, ReaderActivity.class).putExtra("bookId", "11001"));
    }

    void open(Intent intent) throws Exception {
        activity = Robolectric.buildActivity(ReaderActivity.class, intent).setup().get();
        reader = activity.findViewById(com.ishugui.R.id.reader_layout);
        TextView message = activity.findViewById(com.ishugui.R.id.reader_message);
        String loading = activity.getString(com.ishugui.R.string.loadContent);
        // Loading runs off the main thread, so both a loaded document and a changed message end
        // the wait; the latter covers locked chapters that never get a document.
        waitFor(() -> reader.getDocument() != null || !message.getText().toString().equals(loading));
    }

    /** Lets the background load and the main thread run until the condition holds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of a 10 ms sleep plus 10 ms of looper time, about 3 s of real time;
        // on timeout it returns without failing, so the caller's next assertion reports the
        // failure.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle(10);
        }
    }

    static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    void touch(int action, float x, float y) {
        // Down and event time are both 0 and each event is obtained new; only the action and the
        // coordinates matter to the reader here.
        reader.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    void click(int id) {
        activity.findViewById(id).performClick();
    }

    int page() {
        // Index within the chapter of the page currently shown, not of the whole book.
        return reader.documentManager.getPageContent().index;
    }

    CharPosition charAt(int i) {
        // `i` indexes the chars laid out on the current page, so 0 is that page's first visible
        // char.
        return reader.documentManager.getPageContent().chars.get(i);
    }

    @Test
    public void opensTheBooksFirstChapterAndShowsWhyAChapterIsLocked() throws Exception {
        open(new Intent(app, ReaderActivity.class).putExtra("bookId", "11001"));
        // Request code 244 is the chapter-content call; with no chapter extra the reader asks for
        // the first chapter.
        assertEquals("11001001", server.lastRequest("244").getJSONObject("pri").getString("chapter_id"));
        assertEquals("第1章", reader.getDocument().chapterName);
        // The stored chapter file begins with the chapter name on its own line before the served
        // text.
        assertTrue(FileUtils.readText(reader.getDocument().path).startsWith("第1章\n"));
        assertTrue(reader.isPageReadyFlag());
        assertEquals('第', charAt(0).ch);
        assertEquals(View.GONE, activity.findViewById(com.ishugui.R.id.reader_message).getVisibility());
        // the chapter has one page: turning on opens the next chapter, turning back the one before
        reader.refreshView();
        // On the first chapter, which fits on one page, `refreshView` turns forward, and with no
        // next page it moves to chapter 2.
        waitFor(() -> reader.getDocument().chapterId.equals("11001002"));
        assertEquals("第2章", reader.getDocument().chapterName);
        // `nextPage` turns back here, returning from chapter 2's first page to chapter 1.
        reader.nextPage();
        waitFor(() -> reader.getDocument().chapterId.equals("11001001"));
        assertEquals("第1章", reader.getDocument().chapterName);

        open(new Intent(app, ReaderActivity.class).putExtra("bookId", "11001").putExtra("chapterId", "11001004"));
        // Chapter 4 is locked on the server, so no document is built and the server's reason is
        // shown instead, over a preview whose background is a bitmap.
        assertNull(reader.getDocument());
        assertEquals("buy this chapter first", ((TextView) activity.findViewById(com.ishugui.R.id.reader_message)).getText().toString());
        View preview = activity.findViewById(com.ishugui.R.id.reader_preview);
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertTrue(preview.getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void turnsPagesByCodeTouchAndTap() throws Exception {
        open(TEXT);
        assertTrue(reader.documentManager.getPageCount() > 3);
        // From page 0, `refreshView` turns to page 1 and `nextPage` turns back to 0; each turn
        // animates, so 500 ms of looper time lets the animation finish.
        reader.refreshView();
        idle(500);
        assertEquals(1, page());
        reader.nextPage();
        idle(500);
        assertEquals(0, page());
        assertEquals(View.INVISIBLE, reader.getAnimView().getVisibility());

        int w = reader.getWidth();
        int h = reader.getHeight();
        // Dragging right to left from 80% to 50% of the width turns forward and shows the
        // animation view while the finger is down.
        touch(MotionEvent.ACTION_DOWN, w * 0.8f, h / 2f);
        touch(MotionEvent.ACTION_MOVE, w * 0.5f, h / 2f);
        assertEquals(View.VISIBLE, reader.getAnimView().getVisibility());
        touch(MotionEvent.ACTION_UP, w * 0.5f, h / 2f);
        // The page index changes on release, before the animation has finished.
        assertEquals(1, page());
        idle(500);
        assertEquals(View.INVISIBLE, reader.getAnimView().getVisibility());

        // a tap in the left third turns back, one elsewhere turns on
        touch(MotionEvent.ACTION_DOWN, 5, h / 2f);
        touch(MotionEvent.ACTION_UP, 5, h / 2f);
        idle(500);
        assertEquals(0, page());
        // A second left tap on page 0 has no earlier page of this chapter to go to, so the index
        // stays 0.
        touch(MotionEvent.ACTION_DOWN, 5, h / 2f);
        touch(MotionEvent.ACTION_UP, 5, h / 2f);
        idle(500);
        assertEquals(0, page());

        // scrolling turns with vertical swipes, and the style is kept
        reader.setAnimStyle(2);
        assertTrue(reader.animView.getPageAnim() instanceof ScrollAnim);
        assertEquals(2, EyeCareManager.getInstance(activity).getAnimStyle());
        // With scrolling, an upward swipe from 80% to 30% of the height turns forward to page 1.
        touch(MotionEvent.ACTION_DOWN, w / 2f, h * 0.8f);
        touch(MotionEvent.ACTION_MOVE, w / 2f, h * 0.3f);
        touch(MotionEvent.ACTION_UP, w / 2f, h * 0.3f);
        idle(500);
        assertEquals(1, page());
    }

    @Test
    public void settingButtonsStepEachSettingAndTheChoicesHoldWhenReopened() throws Exception {
        open(TEXT);
        // Two forward turns here, each taking effect once the looper idles.
        reader.refreshView();
        reader.refreshView();
        idle(500);
        CharPosition first = charAt(0);
        // The top of char 100 on page 0 is compared before and after the layout-style click, which
        // moves it down.
        float top = reader.documentManager.getPage(0).chars.get(100).top;
        click(com.ishugui.R.id.reader_style);
        assertTrue(reader.documentManager.getPage(0).chars.get(100).top > top);
        // Even after relayout, the char that headed the visible page is still on screen, so the
        // reader keeps its place.
        assertTrue(reader.isCharVisible(first));
        // Three clicks step the colour style to the one whose background is asserted next; one
        // more click wraps to style 0, as checked below.
        for (int i = 0; i < 3; i++) {
            click(com.ishugui.R.id.reader_color);
        }
        assertEquals(0xFF1C1C1E, reader.documentManager.getReaderConfig().colors.backgroundColor);
        assertTrue(reader.isCharVisible(first));
        click(com.ishugui.R.id.reader_anim);
        assertTrue(reader.animView.getPageAnim() instanceof ScrollAnim);
        click(com.ishugui.R.id.reader_light);
        // The light button sets the window brightness to exactly 0.25.
        assertEquals(0.25f, activity.getWindow().getAttributes().screenBrightness, 0);

        int pages = reader.documentManager.getPageCount();
        top = reader.documentManager.getPage(0).chars.get(100).top;
        // Reopening reads the saved choices, so colour, page count, char positions and page
        // animation match what was in use before.
        open(TEXT);
        assertEquals(0xFF1C1C1E, reader.documentManager.getReaderConfig().colors.backgroundColor);
        assertEquals(pages, reader.documentManager.getPageCount());
        assertEquals(top, reader.documentManager.getPage(0).chars.get(100).top, 0);
        assertTrue(reader.animView.getPageAnim() instanceof ScrollAnim);
        // past the last style each setting comes round to the first
        click(com.ishugui.R.id.reader_color);
        assertEquals(0, EyeCareManager.getInstance(activity).getColorStyleId());
        click(com.ishugui.R.id.reader_style);
        assertEquals(0, EyeCareManager.getInstance(activity).getLayoutStyle());
    }

    @Test
    public void eyeCareTintsTheReaderAndThePagesOpenBeforeItUntilTappedAgain() throws Exception {
        // The launcher activity is built first so it is already open when eye care is switched on
        // in the reader.
        View launcher = Robolectric.buildActivity(ui.main.MainActivity.class).setup().get().getWindow().getDecorView();
        open(TEXT);
        View page = activity.getWindow().getDecorView();
        click(com.ishugui.R.id.reader_eyecare);
        // The tint is applied through posted work, so the looper is run before each check.
        idle(0);
        assertNotNull(page.getForeground());
        assertNotNull(launcher.getForeground());
        click(com.ishugui.R.id.reader_eyecare);
        idle(0);
        assertNull(page.getForeground());
        assertNull(launcher.getForeground());
    }

    @Test
    public void eachChapterOpenedCountsOnceAsRead() throws Exception {
        Intent book = new Intent(app, ReaderActivity.class).putExtra("bookId", "11001");
        open(book);
        // `new Intent(book)` copies the book extra and adds a chapter, so the three opens read
        // chapter 1, chapter 2, then chapter 1 again.
        open(new Intent(book).putExtra("chapterId", "11001002"));
        open(book);
        UserPrefs prefs = UserPrefs.getInstance(app);
        // Reopening chapter 1 does not count again, and the maximum stays 0 while the book is not
        // on the shelf.
        assertEquals(2, prefs.getChapterNum());
        assertEquals(0, prefs.getChapterNumMax());
        // a chapter of a book on the shelf also counts towards the maximum
        com.tormedex.database.bean.BookInfo onShelf = new com.tormedex.database.bean.BookInfo();
        onShelf.bookid = "11001";
        BookDatabase.addBook(app, onShelf);
        // Once the book is on the shelf, a newly opened chapter raises both counters by one.
        open(new Intent(book).putExtra("chapterId", "11001003"));
        assertEquals(3, prefs.getChapterNum());
        assertEquals(1, prefs.getChapterNumMax());
    }

    @Test
    public void selectsTextAndCopiesUnderlinesAndRemovesIt() throws Exception {
        open(TEXT);
        CharPosition from = charAt(2);
        CharPosition to = charAt(6);
        touch(MotionEvent.ACTION_DOWN, from.left + 1, from.top + 1);
        // Holding the finger down for 1000 ms of looper time turns the touch into a long press
        // that starts a selection.
        idle(1000);
        touch(MotionEvent.ACTION_MOVE, to.left + 1, to.top + 1);
        touch(MotionEvent.ACTION_UP, to.left + 1, to.top + 1);
        // The selection covers chars 2 through 6 inclusive, so 5 chars.
        assertEquals(5, reader.getSelectedChars().size());
        SelectionPopup popup = reader.documentManager.getPopup();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.textView_copy).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // Char offsets index into the served text, so the copied text is the substring from the
        // first offset to one past the last.
        String selected = TEXT.substring(from.offset, to.offset + 1);
        assertEquals(selected, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying also clears the selection.
        assertTrue(reader.getSelectedChars().isEmpty());

        // underline the same chars: kept for the book and shown again when the chapter opens
        touch(MotionEvent.ACTION_DOWN, from.left + 1, from.top + 1);
        idle(1000);
        touch(MotionEvent.ACTION_MOVE, to.left + 1, to.top + 1);
        touch(MotionEvent.ACTION_UP, to.left + 1, to.top + 1);
        // The same popup object is reused for the second selection; its line button saves an
        // underline mark for book and chapter.
        popup.getContentView().findViewById(R.id.textView_line).performClick();
        assertEquals(selected, BookDatabase.findMarks(activity, "11001", "11001001").get(0).text);
        open(TEXT);
        // Reopening restores the mark, so a selection built at char 4, inside chars 2 to 6, gives
        // back the whole underlined text.
        assertEquals(selected, reader.createSelection(charAt(4)).text);

        // a tap on it opens its popup, whose first button removes it
        CharPosition in = charAt(4);
        touch(MotionEvent.ACTION_DOWN, in.left + 1, in.top + 1);
        touch(MotionEvent.ACTION_UP, in.left + 1, in.top + 1);
        popup = reader.documentManager.getPopup();
        assertTrue(popup.isShowing());
        // In the popup opened on an existing mark, the line button removes the mark from the
        // database and from the page.
        popup.getContentView().findViewById(R.id.textView_line).performClick();
        assertTrue(BookDatabase.findMarks(activity, "11001", "11001001").isEmpty());
        assertNull(reader.createSelection(in));
        // The tap that opened the mark popup did not also turn the page.
        assertEquals(0, page());
    }

    @Test
    public void readAloudButtonReadsFromThePagesFirstLineToTheChapterEndWithThePageFollowing() throws Exception {
        open(chapter(12));
        // Starts from page 1 so the reading begins mid-chapter, at that page's first char.
        reader.refreshView();
        idle(500);
        CharPosition first = charAt(0);
        click(com.ishugui.R.id.reader_tts);
        assertTrue(reader.isTtsPlaying());
        // While reading aloud the page animation is type 6 and long press is turned off.
        assertEquals(6, reader.animView.getPageAnim().type);
        assertFalse(reader.isLongPressAllowed());
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        ShadowTextToSpeech tts = shadowOf(engine);
        // The shadow engine reports successful init only when told; speaking starts after this.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idle(100);
        List<String> spoken = tts.getSpokenTextList();
        String content = FileUtils.readText(reader.getDocument().path);
        // The first section spoken is the tail of the chapter text from page 1's first offset,
        // which is above 0.
        assertTrue(first.offset > 0 && content.substring(first.offset).startsWith(spoken.get(0)));
        // Sections are spoken without their leading ideographic spaces or newline; the last is
        // paragraph 11.
        assertEquals("第11段。天色渐暗，山路上只剩下他一个人，风吹过松林。", spoken.get(spoken.size() - 1));
        assertEquals(TtsController.STATE_FINISHED, reader.ttsController.getState());
        // Reading runs to the chapter end, and the page follows it to the last page.
        assertEquals(reader.documentManager.getPageCount() - 1, page());

        // the next speed reads the section again at once
        click(com.ishugui.R.id.reader_speed);
        idle(100);
        // One more utterance, the last section again, shows that a speed change rereads the
        // current section at once.
        assertEquals(spoken.size() + 1, tts.getSpokenTextList().size());
        assertEquals(spoken.get(spoken.size() - 1), tts.getLastSpokenText());
        // Reads the engine's private parameter bundle, where the new speed is stored as a rate of
        // 150.
        assertEquals(150, ((android.os.Bundle) ReflectionHelpers.getField(engine, "mParams")).getInt("rate"));

        click(com.ishugui.R.id.reader_tts);
        // A second tap stops the engine, clears the current section, and restores animation type 1
        // and the playing flag.
        assertTrue(tts.isStopped());
        assertEquals(TtsController.STATE_IDLE, reader.ttsController.getState());
        assertNull(reader.getCurrentTtsSection());
        assertEquals(1, reader.animView.getPageAnim().type);
        assertFalse(reader.isTtsPlaying());
    }

    @Test
    public void previewDrawsThePageAtAQuarterSizeAsTheBackground() {
        // Colour style 1 decides the texture drawn under the text.
        EyeCareManager.getInstance(RuntimeEnvironment.getApplication()).setColorStyleId(1);
        DzSimpleReaderView preview = new DzSimpleReaderView(RuntimeEnvironment.getApplication(), null);
        preview.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        preview.layout(0, 0, 400, 800);
        preview.setContent("第一章 山路", "书名", TEXT);
        // The background is a bitmap at one quarter of each side: 400 by 800 gives 100 by 200.
        Bitmap blurred = ((BitmapDrawable) preview.getBackground()).getBitmap();
        assertEquals(100, blurred.getWidth());
        assertEquals(200, blurred.getHeight());
        // the paper texture (reader_bg_1) under the text
        assertEquals(0xFFE9DFC7, blurred.getPixel(1, 199));
    }

    // rules the jobs rest on

    @Test
    public void sharesTheTextAndKeepsTheNoteTyped() throws Exception {
        open(TEXT);
        // The last argument chooses the action: 2 starts a share chooser whose wrapped intent
        // carries the selected text.
        activity.onPopClick(reader.getDocument(), "松林", "", 20, 21, 2);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("松林", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // Action 4 opens an alert dialog whose edit field holds the note; the positive button
        // saves it.
        activity.onPopClick(reader.getDocument(), "松林", "", 20, 21, 4);
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog();
        ((android.widget.EditText) shadowOf(dialog).getView()).setText("好句");
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("好句", BookDatabase.findMarks(activity, "11001", "11001001").get(0).note);
        // Offset 21 falls inside the range 20 to 21 given above, so the selection built there
        // carries the note.
        assertEquals("好句", reader.createSelection(new CharPosition('松', 21, 0, 0, 0, 0, 0)).note);
    }

    @Test
    public void laysEveryCharOnceInOrderInsideTheMargins() throws Exception {
        // The text mixes a leading ideographic indent, a run long enough to span lines, a blank
        // line, a space-indented short line, and a last line with no newline.
        String text = "\u3000\u3000" + "长".repeat(300) + "\n\n  short\nlast";
        open(text);
        StringBuilder laid = new StringBuilder();
        p1.PageLayout margins = reader.documentManager.getReaderConfig().layout;
        for (int i = 0; i < reader.documentManager.getPageCount(); i++) {
            PageContent page = reader.documentManager.getPage(i);
            for (CharPosition c : page.chars) {
                assertEquals(text.charAt(c.offset), c.ch);
                // Each char must lie between the left and right margins and above the bottom
                // margin of the reader's measured size.
                assertTrue(c.left >= margins.left && c.right <= reader.getWidth() - margins.rightMargin);
                assertTrue(c.bottom <= reader.getHeight() - margins.bottomMargin);
                c.appendTo(laid);
            }
        }
        // Indent spaces and newlines are not laid out as chars, so only the 300 ideographs and the
        // letters remain.
        assertEquals("长".repeat(300) + "shortlast", laid.toString());
        // Only the final page of the chapter is flagged `last`.
        assertTrue(reader.documentManager.getPage(reader.documentManager.getPageCount() - 1).last);
        // three paragraphs read aloud; a section from inside one reads its tail
        assertEquals("last", reader.getSectionByIndexOf(2).text);
        assertNull(reader.getSectionByIndexOf(3));
        CharPosition o = new CharPosition('h', text.indexOf("hort"), 0, 0, 0, 0, 0);
        // With `true` the section starts at the given char and holds the paragraph's tail; with
        // `false` it is the whole paragraph.
        assertEquals("hort", reader.findSection(o, true).text);
        assertEquals("short", reader.findSection(o, false).text);
        assertNull(reader.getSectionByIndexOf(0).charAt(-1));
        // Out-of-range char indexes, below 0 or at the section length (4 for "last"), give null
        // rather than throwing.
        assertNull(reader.getSectionByIndexOf(2).charAt(4));
    }

    @Test
    public void picksCharsByPlaceAndInReadingOrder() throws Exception {
        open(TEXT);
        CharPosition a = charAt(3);
        CharPosition b = charAt(9);
        assertEquals(a.offset, reader.getCharAt((int) a.left + 1, (int) a.top + 1).offset);
        // Point (5, 1) lies in the margin above and left of the text, so no char is found there.
        assertNull(reader.getCharAt(5, 1));
        List chars = reader.getCharsBetween(b, (int) a.left + 1, (int) a.top + 1);
        // From char 3 to char 9 inclusive is 7 chars, listed in reading order from the earlier one
        // even though the later one is passed first.
        assertEquals(7, chars.size());
        assertEquals(a.offset, ((CharPosition) chars.get(0)).offset);
        // A point that hits no char gives an empty list.
        assertTrue(reader.getCharsBetween(a, 5, 1).isEmpty());
        // Chars from index 3 to the page end, so the page's char count less 3.
        assertEquals(reader.documentManager.getPageContent().chars.size() - 3, reader.getCharsFrom(a).size());
        assertEquals(TEXT.substring(a.offset, b.offset + 1), reader.createSelectionRange(a, b).text);
    }

    @Test
    public void longPressSelectsOnlyWithAPageTurnStyle() throws Exception {
        open(TEXT);
        // With page-turn animation off, a long press selects nothing, and the stored animation
        // style is 1.
        reader.setAnimEnabled(false);
        CharPosition c = charAt(2);
        touch(MotionEvent.ACTION_DOWN, c.left + 1, c.top + 1);
        idle(1000);
        touch(MotionEvent.ACTION_UP, c.left + 1, c.top + 1);
        assertTrue(reader.getSelectedChars().isEmpty());
        assertEquals(1, EyeCareManager.getInstance(activity).getAnimStyle());
        // Each switch returns true only when it changes the mode and false when the reader is
        // already in that mode.
        assertTrue(reader.setAnimEnabled(true));
        assertFalse(reader.setAnimEnabled(true));
        assertTrue(reader.switchPageMode(false));
        assertFalse(reader.switchPageMode(false));
        assertTrue(reader.switchPageMode(true));
        assertEquals(1, reader.animView.getPageAnim().type);
    }

    @Test
    public void mendedSlipsOfTheReaderLayout() throws Exception {
        open(TEXT);
        // Switching to traditional characters must not start read-aloud.
        reader.setTraditionalChineseEnable(true);
        assertFalse(reader.isTtsPlaying());
        long[] times = new long[6];
        int[] n = {0};
        // Replaces the touch path with a recorder that fills two slots per event; the 6 slots hold
        // exactly three events.
        reader.touchDispatcher = new j1.TouchDispatcher(reader, reader) {
            @Override
            public boolean dispatch(MotionEvent e) {
                times[n[0]++] = e.getDownTime();
                times[n[0]++] = e.getEventTime();
                return true;
            }
        };
        reader.refreshView();
        idle(200);
        // `refreshView` turns the page by sending a made-up gesture of three events that share one
        // down time and have strictly increasing event times.
        assertEquals(times[0], times[2]);
        assertEquals(times[0], times[4]);
        assertTrue(times[1] < times[3] && times[3] < times[5]);
    }

    @Test
    public void marksAreKeptPerChapterOneARange() {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        BookDatabase.saveMark(ctx, "11001", "11001001", new com.tormedex.reader.model.DzSelection("it's", "", 3, 6));
        // Saving the same chapter and range again replaces the mark, so only the later note
        // remains; quotes in text and note are stored as given.
        BookDatabase.saveMark(ctx, "11001", "11001001", new com.tormedex.reader.model.DzSelection("it's", "a 'note'", 3, 6));
        BookDatabase.saveMark(ctx, "11001", "11001002", new com.tormedex.reader.model.DzSelection("x", "", 1, 1));
        List<com.tormedex.reader.model.DzSelection> marks = BookDatabase.findMarks(ctx, "11001", "11001001");
        assertEquals(1, marks.size());
        assertEquals("a 'note'", marks.get(0).note);
        // Deleting by range removes only that chapter's mark; chapter 2's mark stays.
        BookDatabase.deleteMark(ctx, "11001", "11001001", 3, 6);
        assertTrue(BookDatabase.findMarks(ctx, "11001", "11001001").isEmpty());
        assertEquals(1, BookDatabase.findMarks(ctx, "11001", "11001002").size());
    }

    @Test
    public void copyrightImageBeforeLayoutStaysAsItIs() {
        DzReaderLayout layout = new DzReaderLayout(RuntimeEnvironment.getApplication(), null);
        Bitmap img = Bitmap.createBitmap(216, 40, Bitmap.Config.ARGB_8888);
        layout.setCopyrightImg(img);
        // Before layout the reader has no width, so the image keeps its own width.
        assertEquals(216, layout.getCopyrightImg().getWidth());
        layout.layout(0, 0, 540, 960);
        layout.setCopyrightImg(img);
        // After layout at 540 wide, setting the same image again scales it to 108 wide.
        assertEquals(108, layout.getCopyrightImg().getWidth());
    }
}
