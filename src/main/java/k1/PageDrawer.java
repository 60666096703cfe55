/*
 * Holds its DocumentManager and reads the chapter's context, highlights, document and page count
 * at each draw, so a page always paints with the manager's state at that moment. drawPage paints
 * in a fixed order: background, then the text, then the underlines on top. Each draw method
 * returns early without a config, and drawPage and drawContent also return early without a page.
 */
package k1;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.dz.reader.R;
import com.tormedex.reader.model.AkDocInfo;
import com.tormedex.reader.model.DzSelection;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import p1.BatteryState;
import p1.CharPosition;

/**
 * Paints pages. drawPage paints a page's background and text with its underlines and
 * notes (the page view and the page-turn layer); drawBase and drawContent paint what stays over
 * the page while it turns: the copyright image, and the status line with the chapter title at
 * the top and the time, battery and page number at the bottom.
 */
public class PageDrawer {

    private final DocumentManager documentManager;
    private final Paint markPaint = new Paint();
    /**
     * A one-char buffer reused for every char, so painting a page makes no String per char.
     */
    private final char[] one = new char[1];
    /**
     * Decoded on the first page painted with background type 1, then kept for every later page.
     */
    private Bitmap texture;

    public PageDrawer(DocumentManager documentManager) {
        this.documentManager = documentManager;
    }

    public void drawPage(Canvas canvas, ReaderConfig config, PageContent page) {
        if (config == null) {
            return;
        }
        // Type 1 stretches the texture over the whole page; any other type fills it with the
        // style's colour.
        if (config.colors.backgroundType == 1) {
            if (texture == null) {
                texture = BitmapFactory.decodeResource(documentManager.context.getResources(), R.drawable.reader_bg_1);
            }
            canvas.drawBitmap(texture, null, new Rect(0, 0, config.width, config.height), null);
        } else {
            canvas.drawColor(config.colors.backgroundColor);
        }
        // A null page still gets its background, so it shows blank.
        if (page == null) {
            return;
        }
        Paint paint = config.textPaint;
        // A char's top is its line's top, and ascent is negative, so top minus ascent is the
        // baseline: top 100 and ascent -30 put the baseline at 130.
        float ascent = paint.getFontMetrics().ascent;
        for (CharPosition c : page.chars) {
            one[0] = c.ch;
            canvas.drawText(one, 0, 1, c.left, c.top - ascent, paint);
        }
        // Each mark is a bar twice the divider's height along the bottom of each char box in the
        // selection.
        float thickness = config.layout.dividerHeight * 2;
        for (DzSelection s : documentManager.highlights) {
            // Blue for an underline with no note and orange for a note; a later selection paints
            // over an earlier one.
            markPaint.setColor(s.note == null || s.note.isEmpty() ? 0xFF2F80ED : 0xFFF2994A);
            for (CharPosition c : page.chars) {
                if (c.offset >= s.startPos && c.offset <= s.endPos) {
                    canvas.drawRect(c.left, c.bottom - thickness, c.right, c.bottom, markPaint);
                }
            }
        }
    }

    public void drawBase(Canvas canvas, ReaderConfig config, Bitmap copyright) {
        if (config == null || copyright == null) {
            return;
        }
        // Centres the image in the bottom margin: with height 1000, bottomMargin 60 and an image
        // 20 high, its top lands at 940 + 20 = 960.
        float bandTop = config.height - config.layout.bottomMargin;
        canvas.drawBitmap(copyright, (config.width - copyright.getWidth()) / 2f,
                bandTop + (config.layout.bottomMargin - copyright.getHeight()) / 2f, null);
    }

    public void drawContent(Canvas canvas, ReaderConfig config, PageContent page, BatteryState battery) {
        AkDocInfo doc = documentManager.getDocument();
        if (config == null || page == null || doc == null) {
            return;
        }
        Paint paint = config.headerPaint;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float left = config.layout.left;
        float right = config.width - config.layout.rightMargin;
        float top = config.layout.headerBaseline - (config.layout.useAscentOffset ? fm.ascent : 0);
        // The header paint is shared and the previous call ended with RIGHT, so the alignment is
        // set here each time.
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(doc.chapterName == null ? "" : doc.chapterName, left, top, paint);

        // Centres the text in the bottom margin: with height 1000, margin 60, ascent -30 and
        // descent 8, the baseline is 1000 - 38/2 = 981.
        float baseline = config.height - (config.layout.bottomMargin + fm.ascent + fm.descent) / 2;
        canvas.drawText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()), left, baseline, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        String pageNo = (page.index + 1) + "/" + documentManager.getPageCount();
        canvas.drawText(pageNo, right, baseline, paint);

        // the battery: an outline as high as the digits, filled to its level
        float h = -fm.ascent * 0.7f;
        float w = h * 2;
        // The battery sits left of the page number, with a gap as wide as its height.
        float bx = right - paint.measureText(pageNo) - w - h;
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(bx, baseline - h, bx + w, baseline, paint);
        paint.setStyle(Paint.Style.FILL);
        // The level is clamped to 0 to 100, so the fill stays inside the outline: level 50 fills
        // half the width.
        canvas.drawRect(bx, baseline - h, bx + w * Math.max(0, Math.min(100, battery.level)) / 100f, baseline, paint);
        if (battery.charging) {
            // The nub on the right end shows only while charging.
            canvas.drawRect(bx + w, baseline - h * 0.7f, bx + w + h / 4, baseline - h * 0.3f, paint);
        }
    }
}
