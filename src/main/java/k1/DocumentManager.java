package k1;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.WindowManager;

import com.tormedex.reader.model.AkDocInfo;
import com.tormedex.reader.model.DzSelection;
import com.tormedex.reader.widget.DzReaderLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.prefs.FileUtils;
import app.reader.SelectionPopup;

import j1.PageAnim;
import j1.ScrollAnim;

import p1.CharPosition;
import p1.EyeCareManager;
import p1.LayoutMetrics;
import p1.LinePosition;
import p1.PageLayout;
import p1.TtsSection;

import q1.CharUtils;
import q1.LogUtils;

/**
 * The open chapter: its text, read from the file its AkDocInfo names, laid out into pages for
 * the reader's size and the reading settings, the page shown, the sections read aloud (one a
 * paragraph) and the underlines and notes shown over the text.
 */
public class DocumentManager {

    final Context context;
    final List<DzSelection> highlights = new ArrayList<>();
    private final DzReaderLayout host;
    private final PageDrawer pageDrawer = new PageDrawer(this);
    private final List<PageContent> pages = new ArrayList<>();
    private final List<TtsSection> sections = new ArrayList<>();
    private AkDocInfo document;
    private String text = "";
    private ReaderConfig config;
    private int width;
    private int height;
    private int pageIndex;
    private SelectionPopup popup;

    public DocumentManager(Context context, DzReaderLayout host) {
        this.context = context;
        this.host = host;
    }

    public void openDocument(AkDocInfo doc) {
        document = doc;
        highlights.clear();
        pageIndex = 0;
        try {
            text = FileUtils.readText(doc.path).replace("\r", "");
        } catch (IOException e) {
            LogUtils.logException(e);
            text = "";
        }
        relayout();
    }

    public AkDocInfo getDocument() {
        return document;
    }

    public void closeReader() {
        document = null;
        text = "";
        highlights.clear();
        relayout();
    }

    public void onSizeChanged(int w, int h) {
        width = w;
        height = h;
        relayout();
    }

    /** Lays the chapter out again with the current settings, keeping the first char of the page in view. */
    public void relayout() {
        PageContent shown = getPageContent();
        int offset = shown == null || shown.chars.isEmpty() ? 0 : shown.chars.get(0).offset;
        layout();
        pageIndex = pageOf(offset);
        host.updatePage(config, getPageContent());
    }

    private void layout() {
        pages.clear();
        sections.clear();
        if (width <= 0 || height <= 0) {
            return;
        }
        config = new ReaderConfig(context, width, height);
        if (document == null) {
            return;
        }
        PageLayout pl = config.layout;
        LayoutMetrics m = config.metrics;
        float right = width - pl.rightMargin;
        float bottom = height - pl.bottomMargin;
        PageContent page = new PageContent(0);
        pages.add(page);
        float y = pl.top;
        Paint paint = config.textPaint;
        float lineHeight = paint.descent() - paint.ascent();
        float indent = paint.measureText("\u3000") * m.indentChars;
        int line = 0;
        int start = 0;
        while (start < text.length()) {
            int end = text.indexOf('\n', start);
            end = end < 0 ? text.length() : end;
            List<CharPosition> paragraph = new ArrayList<>();
            float x = pl.left + indent;
            for (int i = start; i < end; i++) {
                char c = text.charAt(i);
                if (paragraph.isEmpty() && CharUtils.isWhitespace(c)) {
                    continue;
                }
                float w = paint.measureText(text, i, i + 1);
                if (x + w > right && x > pl.left) {
                    x = pl.left;
                    y += lineHeight + m.lineSpacing;
                    line++;
                }
                if (y + lineHeight > bottom) {
                    page = new PageContent(pages.size());
                    pages.add(page);
                    y = pl.top;
                }
                CharPosition cp = new CharPosition(c, i, line, x, y, x + w, y + lineHeight);
                page.chars.add(cp);
                paragraph.add(cp);
                x += w + m.charSpacing;
            }
            if (!paragraph.isEmpty()) {
                sections.add(new TtsSection(sections.size(), paragraph, config.getFontName()));
                y += lineHeight + m.paragraphSpacing;
                line++;
            }
            start = end + 1;
        }
        page.last = true;
    }

    private int pageOf(int offset) {
        for (PageContent p : pages) {
            if (!p.chars.isEmpty() && p.chars.get(p.chars.size() - 1).offset >= offset) {
                return p.index;
            }
        }
        return Math.max(0, pages.size() - 1);
    }

    public PageDrawer getPageDrawer() {
        return pageDrawer;
    }

    public ReaderConfig getReaderConfig() {
        return config;
    }

    /** The page shown, or null while nothing is laid out. */
    public PageContent getPageContent() {
        return getPage(pageIndex);
    }

    /** The page at this index, or null past either end of the chapter. */
    public PageContent getPage(int index) {
        return index >= 0 && index < pages.size() ? pages.get(index) : null;
    }

    public int getPageCount() {
        return pages.size();
    }

    /** Shows the page at this index; the selection on the page left goes. */
    public void turnTo(int index) {
        if (getPage(index) != null) {
            pageIndex = index;
            host.clearSelectedChars();
            host.updatePage(config, getPageContent());
        }
    }

    /** The char under (x, y) on the page shown, the line's last one right of its end; null off the lines. */
    public CharPosition getCharAt(int x, int y) {
        PageContent page = getPageContent();
        CharPosition found = null;
        if (page != null) {
            for (CharPosition c : page.chars) {
                if (y >= c.top && y < c.bottom) {
                    found = c;
                    if (x < c.right) {
                        break;
                    }
                }
            }
        }
        return found;
    }

    /** The chars of the page shown from c to its end. */
    public List getCharsFrom(CharPosition c) {
        List<CharPosition> chars = getPageContent() == null ? Collections.<CharPosition>emptyList() : getPageContent().chars;
        for (int i = 0; i < chars.size(); i++) {
            if (chars.get(i).offset == c.offset) {
                return new ArrayList<>(chars.subList(i, chars.size()));
            }
        }
        return new ArrayList<>();
    }

    /** The chars of the page shown from c to the char under (x, y), in reading order; empty off the lines. */
    public List getCharsBetween(CharPosition c, int x, int y) {
        CharPosition to = getCharAt(x, y);
        List<CharPosition> result = new ArrayList<>();
        if (to != null) {
            int first = Math.min(c.offset, to.offset);
            int last = Math.max(c.offset, to.offset);
            for (CharPosition p : getPageContent().chars) {
                if (p.offset >= first && p.offset <= last) {
                    result.add(p);
                }
            }
        }
        return result;
    }

    public String getCharText(CharPosition c) {
        return String.valueOf(c.ch);
    }

    /** The underline or note over this char, or null. */
    public DzSelection createSelection(CharPosition c) {
        for (DzSelection s : highlights) {
            if (c != null && c.offset >= s.startPos && c.offset <= s.endPos) {
                return s;
            }
        }
        return null;
    }

    /** A selection of the chapter's chars from start to end, without a note. */
    public DzSelection createSelectionRange(CharPosition start, CharPosition end) {
        return new DzSelection(text.substring(start.offset, end.offset + 1), "", start.offset, end.offset);
    }

    /** The first and last chars of the selection on the page shown; null for an end off the page. */
    public CharPosition[] getSelectionBounds(DzSelection s) {
        CharPosition[] bounds = new CharPosition[2];
        PageContent page = getPageContent();
        if (page != null) {
            for (CharPosition c : page.chars) {
                if (c.offset >= s.startPos && c.offset <= s.endPos) {
                    bounds[0] = bounds[0] == null ? c : bounds[0];
                    bounds[1] = c;
                }
            }
        }
        return bounds;
    }

    /** The popup of the selection's actions, made on first use. */
    public SelectionPopup getPopup() {
        if (popup == null) {
            popup = new SelectionPopup(host);
        }
        return popup;
    }

    public void showSelectionPopup(DzSelection s) {
        getPopup().showForSelection(s);
    }

    /** Shows an underline or note over its chars. */
    public void showHighlight(DzSelection s) {
        highlights.add(s);
        host.updatePage(config, getPageContent());
    }

    /** Takes the underline or note from start to end off the text. */
    public void removeHighlight(long start, long end) {
        for (int i = highlights.size() - 1; i >= 0; i--) {
            if (highlights.get(i).startPos == start && highlights.get(i).endPos == end) {
                highlights.remove(i);
            }
        }
        host.updatePage(config, getPageContent());
    }

    /** Shows the page of the char being read aloud; false clears the selection too. */
    public boolean setSelecting(boolean selecting) {
        if (!selecting) {
            host.clearSelectedChars();
        }
        int page = pageOf(host.ttsController.getOffset());
        if (page == pageIndex || getPage(page) == null) {
            return false;
        }
        turnTo(page);
        return true;
    }

    /** The paragraph of this place, read from the place on when fromChar. */
    public TtsSection findSection(LinePosition c, boolean fromChar) {
        for (TtsSection s : sections) {
            if (c.offset >= s.start && c.offset < s.start + s.text.length()) {
                if (!fromChar || c.offset == s.start) {
                    return s;
                }
                List<CharPosition> tail = new ArrayList<>();
                for (int i = c.offset - s.start; s.charAt(i) != null; i++) {
                    tail.add(s.charAt(i));
                }
                return new TtsSection(s.index, tail, s.fontName);
            }
        }
        return null;
    }

    /** The index-th paragraph, or null past the chapter's end. */
    public TtsSection getSectionByIndexOf(int index) {
        return index >= 0 && index < sections.size() ? sections.get(index) : null;
    }

    /** Turns pages sideways in the kept style (paged) or scrolls them; true when the style changed. */
    public boolean switchPageMode(boolean paged) {
        boolean scrolling = host.animView.getPageAnim() instanceof ScrollAnim;
        if (paged != scrolling) {
            return false;
        }
        int kept = EyeCareManager.getInstance(context).getAnimStyle();
        setAnimStyle(paged ? (kept == 2 ? 1 : kept) : 2);
        return true;
    }

    /** Turns pages with the kept style's animation, or without any; true when that changed. */
    public boolean setAnimEnabled(boolean enabled) {
        int type = enabled ? EyeCareManager.getInstance(context).getAnimStyle() : 0;
        if (host.animView.getPageAnim().type == type) {
            return false;
        }
        host.animView.setPageAnim(PageAnim.create(type));
        return true;
    }

    /** Applies the kept reading settings: the page-turn style, and the typeface, colours and spacing. */
    public void openSettings() {
        host.animView.setPageAnim(PageAnim.create(EyeCareManager.getInstance(context).getAnimStyle()));
        relayout();
    }

    /** Sets the page-turn style and keeps it, except read-aloud's (6), which lasts while reading. */
    public void setAnimStyle(int style) {
        if (style != 6) {
            EyeCareManager.getInstance(context).setAnimStyle(style);
        }
        host.animView.setPageAnim(PageAnim.create(style));
    }

    public void setColorStyle(int id) {
        EyeCareManager.getInstance(context).setColorStyleId(id);
        relayout();
    }

    public void setLayoutStyle(int style) {
        EyeCareManager.getInstance(context).setLayoutStyle(style);
        relayout();
    }

    /** The screen's brightness while reading, 0 to 1; a negative value follows the system. */
    public void setBrightness(float brightness) {
        if (context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.screenBrightness = brightness;
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }
}
