package com.tormedex.reader;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ishugui.R;
import com.tormedex.AbsSkinActivity;
import com.tormedex.event.EventBusUtils;
import com.tormedex.lib.utils.ALog;
import com.tormedex.reader.model.AkDocInfo;
import com.tormedex.reader.model.DzSelection;
import com.tormedex.reader.widget.DzReaderLayout;
import com.tormedex.reader.widget.DzSimpleReaderView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import app.api.ApiRequest;
import app.glide.ChapterResponse;
import app.prefs.BookDatabase;
import app.prefs.UserPrefs;

import k1.PageContent;
import k1.TtsController;

import o1.ReaderListener;

import p1.EyeCareManager;

import runner.MainThreadRunner;

/**
 * The reader screen. It opens a chapter of a book (extras "bookId", and "chapterId" or else the
 * book's first chapter) from the server, keeps its text in the app's files where its AkDocInfo
 * points, and shows it in DzReaderLayout; a chapter the user may not read shows the server's
 * message over a blurred preview of it. A click on the page turns it, and turning past the
 * chapter's end opens the next chapter. It does the selection popup's actions: copy, share, and
 * the underlines and notes kept for the book and shown over its text again. The row under the page
 * reads aloud and sets its speed, steps through the reading settings kept by EyeCareManager, and
 * turns eye care on or off for every open page. Each chapter opened counts as read.
 */
public class ReaderActivity extends AbsSkinActivity implements ReaderListener {

    /** The read-aloud speeds 语速 steps through, 1 being normal. */
    private static final String[] TTS_SPEEDS = {"1", "1.5", "2", "0.5"};

    private DzReaderLayout reader;
    private DzSimpleReaderView preview;
    private TextView message;
    private String bookId;
    private String chapterId;
    private String chapterName;
    private int ttsSpeed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reader);
    }

    @Override
    public void initView() {
        super.initView();
        reader = findViewById(R.id.reader_layout);
        preview = findViewById(R.id.reader_preview);
        message = findViewById(R.id.reader_message);
    }

    @Override
    public void initData() {
        super.initData();
        bookId = getIntent().getStringExtra("bookId");
        chapterId = getIntent().getStringExtra("chapterId");
        reader.setReaderListener(this);
        MainThreadRunner.execute(() -> load(chapterId == null ? "" : chapterId));
    }

    @Override
    public void setListener() {
        super.setListener();
        reader.setOnClickListener(v -> reader.refreshView());
        for (int id : new int[]{R.id.reader_tts, R.id.reader_speed, R.id.reader_color, R.id.reader_style,
                R.id.reader_anim, R.id.reader_light, R.id.reader_eyecare}) {
            findViewById(id).setOnClickListener(this::onMenuClick);
        }
    }

    /**
     * A button of the row under the page: read aloud from the page's first line or stop, or step a
     * setting on to its next value (ColorStyle's four colours, the three spacings, the four
     * page-turn styles).
     */
    private void onMenuClick(View v) {
        EyeCareManager settings = EyeCareManager.getInstance(this);
        int id = v.getId();
        if (id == R.id.reader_tts) {
            PageContent page = reader.documentManager.getPageContent();
            if (reader.getCurrentTtsSection() != null) {
                reader.stopTts();
            } else if (page != null && !page.chars.isEmpty()
                    && reader.prepareTts(page.chars.get(0)) == TtsController.STATE_PREPARED) {
                reader.setAnimStyle(6);
                reader.startTts();
            }
        } else if (id == R.id.reader_speed) {
            ttsSpeed = (ttsSpeed + 1) % TTS_SPEEDS.length;
            if (reader.getCurrentTtsSection() != null) {
                reader.setTtsSpeed(TTS_SPEEDS[ttsSpeed]);
            } else {
                reader.ttsController.setSpeed(TTS_SPEEDS[ttsSpeed]);
            }
        } else if (id == R.id.reader_color) {
            reader.setColorStyle((settings.getColorStyleId() + 1) % 4);
        } else if (id == R.id.reader_style) {
            reader.setLayoutStyle((settings.getLayoutStyle() + 1) % 3);
        } else if (id == R.id.reader_anim) {
            reader.setAnimStyle((settings.getAnimStyle() + 1) % 4);
        } else if (id == R.id.reader_light) {
            // a quarter brighter each step; past full it follows the system again (-1)
            float brightness = getWindow().getAttributes().screenBrightness;
            reader.setBrightness(brightness >= 1f ? -1f : brightness < 0 ? 0.25f : brightness + 0.25f);
        } else if (id == R.id.reader_eyecare) {
            settings.setEyeCareOn(!settings.isEyeCareOn());
            EventBusUtils.sendMessage(110017);
        }
    }

    /**
     * Off the main thread: the chapter's entry in the book's catalogue (276), which gives the id of
     * the first chapter when the id is empty, and the chapter's name, then its text (244).
     */
    private void load(String id) {
        ChapterResponse chapter = null;
        try {
            ApiRequest api = new ApiRequest(this);
            JSONObject entry = new JSONObject(api.fetchChapterList(bookId, "0", id, "1", "", "0"))
                    .getJSONObject("pri").getJSONArray("chapters").getJSONObject(0);
            chapterId = entry.getString("chapter_id");
            chapterName = entry.optString("chapter_name");
            chapter = new ChapterResponse().parseFrom(new JSONObject(api.fetchBookChapter(bookId, chapterId)));
        } catch (Exception e) {
            ALog.printWarn(e);
        }
        ChapterResponse answer = chapter;
        MainThreadRunner.runOnMain(() -> show(answer));
    }

    /** Shows the chapter the server answered with: its text, or why it can't be read. */
    private void show(ChapterResponse chapter) {
        if (chapter != null && chapter.isSuccess() && chapter.hasContent()) {
            try {
                open(chapter.content);
                message.setVisibility(View.GONE);
                preview.setVisibility(View.GONE);
                return;
            } catch (IOException e) {
                ALog.printWarn(e);
            }
        }
        message.setVisibility(View.VISIBLE);
        if (chapter != null && chapter.isAccessDenied()) {
            message.setText(TextUtils.isEmpty(chapter.message) ? getString(R.string.reader_chapter_locked) : chapter.message);
            preview.setVisibility(View.VISIBLE);
            preview.setContent(chapterName, null, chapter.content);
        } else {
            message.setText(R.string.reader_load_failed);
        }
    }

    private void open(String content) throws IOException {
        File file = new File(getFilesDir(), "book/" + bookId + "/" + chapterId + ".txt");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        reader.loadDocument(new AkDocInfo(bookId, chapterId, chapterName, file.getPath()));
        UserPrefs.getInstance(this).addReadChapter(chapterId, BookDatabase.findBook(this, bookId) != null);
        for (DzSelection mark : BookDatabase.findMarks(this, bookId, chapterId)) {
            reader.showHighlight(mark);
        }
    }

    @Override
    public boolean getShareSupport() {
        return true;
    }

    @Override
    public void onPopClick(AkDocInfo doc, String text, String note, long start, long end, int action) {
        switch (action) {
            case 1:
                keep(doc, new DzSelection(text, note, start, end));
                break;
            case 2:
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
                startActivity(Intent.createChooser(send, null));
                break;
            case 3:
                ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, text));
                break;
            case 4:
                EditText input = new EditText(this);
                input.setText(note);
                new AlertDialog.Builder(this).setTitle(R.string.reader_note_title).setView(input)
                        .setPositiveButton(android.R.string.ok,
                                (d, w) -> keep(doc, new DzSelection(text, input.getText().toString(), start, end)))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                break;
            case 5:
                BookDatabase.deleteMark(this, doc.bookId, doc.chapterId, start, end);
                reader.documentManager.removeHighlight(start, end);
                break;
            default:
                break;
        }
    }

    /** Keeps an underline or note for the book and shows it, in place of one over the same chars. */
    private void keep(AkDocInfo doc, DzSelection mark) {
        BookDatabase.saveMark(this, doc.bookId, doc.chapterId, mark);
        reader.documentManager.removeHighlight(mark.startPos, mark.endPos);
        reader.showHighlight(mark);
    }

    /** Reading on past the chapter opens the next one, and back past its start the one before (241 names them). */
    @Override
    public void onChapterEnd(AkDocInfo doc, int direction) {
        MainThreadRunner.execute(() -> {
            try {
                JSONObject chapter = new JSONObject(new ApiRequest(this).fetchChapterDetail(bookId, doc.chapterId)).getJSONObject("pri");
                String id = chapter.optString(direction > 0 ? "next_chapter_id" : "prev_chapter_id");
                if (!id.isEmpty()) {
                    load(id);
                }
            } catch (Exception e) {
                ALog.printWarn(e);
            }
        });
    }

    @Override
    public void onSizeException(int oldHeight, int newHeight) {
    }

    @Override
    public void onDestroy() {
        reader.releaseReader();
        reader.releaseResources();
        super.onDestroy();
    }
}
