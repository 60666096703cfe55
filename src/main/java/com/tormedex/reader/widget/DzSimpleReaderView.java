/*
 * Draws a still, blurred picture of a reader page and uses it as this view's background. The page
 * is painted into an offscreen bitmap created in onSizeChanged: the background colour or texture,
 * the header and footer line, the title, a divider and the upper half of the body text.
 * renderBackground then scales that bitmap by a quarter, blurs it with RenderScript when
 * blurEnable is set and installs it as the background, while onDrawForeground dims everything with
 * translucent black. backgroundRendered limits this to one pass until setContent, setBlurEnable or
 * a size change clears it.
 */
package com.tormedex.reader.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.dz.reader.R;

import p1.ColorStyle;
import p1.EyeCareManager;
import p1.LayoutMetrics;
import p1.PageLayout;

import q1.BitmapUtils;
import q1.CharUtils;
import q1.DimensionUtil;

public class DzSimpleReaderView extends View {

    public EyeCareManager styleConfig;
    public Paint contentPaint;
    public Paint titlePaint;
    public Paint headerPaint;
    public Paint backgroundPaint;

    public RectF contentRect;
    /**
     * Indexed by char code 0 to 127; filled by measureCharWidths after the content text size is
     * set, and read by contentCharWidth.
     */
    public float[] charWidths = new float[128]; // 简单优化: 缓存ASCII字符宽度
    /**
     * Width of the full-width space U+3000, used for paragraph indents and for full-width spaces
     * in the text.
     */
    public float spaceWidth;

    public String headerText;
    public String footerText;
    public String contentText;

    public ColorStyle colorStyle;
    public LayoutMetrics layoutMetrics;
    public PageLayout pageLayout;
    public Paint.FontMetrics contentFontMetrics;
    public Paint.FontMetrics titleFontMetrics;

    public Bitmap backgroundBitmap;
    public int viewWidth;
    public int viewHeight;
    public RenderScript renderScript;
    /**
     * Set once the background has been built; while true, renderBackground skips all drawing and
     * only requests a redraw.
     */
    public boolean backgroundRendered;
    public Bitmap bgBitmap;
    public boolean blurEnable = true;

    public DzSimpleReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public final void initPaints(Context context) {
        // Text sizes must be set before the font metrics and the width cache are read, since both
        // depend on them.
        renderScript = RenderScript.create(context.getApplicationContext());
        contentPaint = new Paint();
        contentPaint.setAntiAlias(true);

        titlePaint = new Paint();
        titlePaint.setAntiAlias(true);
        titlePaint.setFakeBoldText(true);

        headerPaint = new Paint();
        headerPaint.setAntiAlias(true);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);

        contentRect = new RectF();
        styleConfig = EyeCareManager.getInstance(context);
        layoutMetrics = LayoutMetrics.create(context,
                styleConfig.getTypefaceName(context),
                styleConfig.getFallbackFont());
        colorStyle = ColorStyle.create(context, styleConfig.getColorStyleId());

        contentPaint.setTextSize(layoutMetrics.contentSize);
        contentFontMetrics = contentPaint.getFontMetrics();

        titlePaint.setTextSize(layoutMetrics.titleSize);
        titleFontMetrics = titlePaint.getFontMetrics();

        headerPaint.setTextSize(DimensionUtil.spToPx(context, 12));
        measureCharWidths();
    }

    public final void measureCharWidths() {
        for (int i = 0; i < charWidths.length; ++i) {
            charWidths[i] = contentPaint.measureText(new char[]{(char) i}, 0, 1);
        }
        spaceWidth = contentPaint.measureText(new char[]{'\u3000'}, 0, 1);
    }

    @Override
    public void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);
        // Painted over the view's content, this translucent black fill dims the blurred
        // background.
        canvas.drawColor(0x33000000);
    }

    public void setContent(String headerText, String footerText, String contentText) {
        this.headerText = headerText;
        this.footerText = footerText;
        this.contentText = contentText;
        // Clears the rendered flag so the new text gets drawn. Before the first size change, there
        // is no bitmap yet, and renderBackground only requests a redraw.
        backgroundRendered = false;
        renderBackground();
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilds the layout, the content rectangle and the offscreen bitmap only when the size
        // actually differs, and posts the render so it runs later from the view's message queue.
        if (viewWidth != w || viewHeight != h) {
            viewWidth = w;
            viewHeight = h;

            pageLayout = new PageLayout(getContext(), w, h);
            contentRect.left = pageLayout.left;
            contentRect.top = pageLayout.top;
            contentRect.right = viewWidth - pageLayout.rightMargin;
            contentRect.bottom = viewHeight - pageLayout.bottomMargin;

            backgroundBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            backgroundRendered = false;
            post(new Runnable() {
                @Override
                public void run() {
                    renderBackground();
                }
            });
        }
    }

    public final void renderBackground() {
        // Layers are drawn in order: background, then header and footer, then content, each over
        // the last. A copy scaled by 1/4 is blurred with radius 15 when enabled and becomes the
        // view background.
        if (backgroundRendered) return;
        if (backgroundBitmap != null) {
            Canvas canvas = new Canvas(backgroundBitmap);
            drawBackground(canvas);
            drawHeaderFooter(canvas);
            drawContent(canvas);
            float scale = 1 / 4.0F;
            Bitmap background = BitmapUtils.scaleBitmap(backgroundBitmap, scale);
            if (blurEnable) {
                blurBitmap(background, 15);
            }
            setBackground(new BitmapDrawable(getResources(), background));
            backgroundRendered = true;
        }
        postInvalidate();
    }

    public final void drawHeaderFooter(Canvas canvas) {
        if (colorStyle == null || pageLayout == null) return;

        headerPaint.setColor(colorStyle.headerColor);
        String header = TextUtils.isEmpty(headerText) ? " " : headerText;
        String footer = TextUtils.isEmpty(footerText) ? " " : footerText;

        // Empty texts become a single space. Both texts share 90% of the content width: the footer
        // may take up to half of that, and the header gets whatever the footer leaves. With a 1000
        // px content width and a 300 px footer, the header may use 600 px.
        float maxWidth = contentRect.width() * 0.90f;
        footer = ellipsize(footer, maxWidth / 2f);
        float footerWidth = headerPaint.measureText(footer);
        header = ellipsize(header, maxWidth - footerWidth);

        float y = pageLayout.headerBaseline;
        // Ascent is negative, so subtracting it moves the baseline down by the ascent, and
        // headerBaseline then marks the top of the text.
        if (pageLayout.useAscentOffset) {
            y -= headerPaint.getFontMetrics().ascent;
        }

        headerPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(header, pageLayout.left, y, headerPaint);

        headerPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(footer, contentRect.right, y, headerPaint);
    }

    /**
     * Lays text out one char at a time, wrapping when the next char would pass contentRect.right.
     * y tracks the top of the current line, and each char is drawn at y minus the ascent.
     * pageLayout is set in onSizeChanged before the bitmap exists, so it is not null when
     * renderBackground calls this.
     */
    public final void drawContent(Canvas canvas) {
        if (TextUtils.isEmpty(contentText)) return;
        float x = contentRect.left;
        float y = contentRect.top + pageLayout.titleTopOffset;

        boolean showTitle = false;
        if (!TextUtils.isEmpty(headerText)) {
            for (int i = 0; i < headerText.length(); i++) {
                char c = headerText.charAt(i);
                // Leading whitespace is skipped until the first title char is drawn.
                if (!showTitle && CharUtils.isWhitespace(c)) continue;
                float charWidth = titleCharWidth(c);
                if (x + charWidth > contentRect.right) {
                    x = contentRect.left;
                    y += fontHeight(titleFontMetrics) + layoutMetrics.lineSpacing;
                }
                canvas.drawText(new char[]{c}, 0, 1, x, y - titleFontMetrics.ascent, titlePaint);
                x += charWidth + layoutMetrics.charSpacing;
                showTitle = true;
            }
        }
        // draw divider
        x = contentRect.left;
        y += fontHeight(titleFontMetrics) + layoutMetrics.lineSpacing;
        canvas.drawRect(x, y, contentRect.right, y + pageLayout.dividerHeight, titlePaint);
        // The divider is drawn with titlePaint just below the last title line; the content then
        // starts below it after contentTopOffset.
        y += pageLayout.dividerHeight + pageLayout.contentTopOffset;

        // draw content
        x = contentRect.left + spaceWidth * layoutMetrics.indentChars;
        boolean showContent = false;
        for (int i = 0; i < contentText.length(); i++) {
            char c = contentText.charAt(i);
            if (!showContent && CharUtils.isWhitespace(c)) continue;
            // A newline starts a new indented paragraph after paragraphSpacing and resets
            // showContent, so that paragraph's leading whitespace is skipped too.
            if (c == '\n') {
                x = contentRect.left + spaceWidth * layoutMetrics.indentChars;
                y += fontHeight(contentFontMetrics) + layoutMetrics.paragraphSpacing;
                showContent = false;
                continue;
            }
            float charWidth = contentCharWidth(c);
            if (x + charWidth > contentRect.right) {
                x = contentRect.left;
                y += fontHeight(contentFontMetrics) + layoutMetrics.lineSpacing;
            }
            // Drawing stops at the first char whose line top passes half the view height, so only
            // the upper half of the page is filled.
            if (y > viewHeight / 2) return;
            canvas.drawText(new char[]{c}, 0, 1, x, y - contentFontMetrics.ascent, contentPaint);
            x += charWidth + layoutMetrics.charSpacing;
            showContent = true;
        }
    }

    public final void drawBackground(Canvas canvas) {
        if (colorStyle == null) return;
        if (colorStyle.backgroundType == 1) {
            // The texture is decoded once and reused, then stretched to the full view size
            // whatever its own dimensions.
            if (bgBitmap == null) {
                bgBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.reader_bg_1);
            }
            Rect src = new Rect(0, 0, bgBitmap.getWidth(), bgBitmap.getHeight());
            Rect target = new Rect(0, 0, viewWidth, viewHeight);
            canvas.drawBitmap(bgBitmap, src, target, null);
        } else {
            canvas.drawColor(colorStyle.backgroundColor);
        }
    }

    public final float fontHeight(Paint.FontMetrics fm) {
        return fm != null ? fm.descent - fm.ascent : 0;
    }

    public final float contentCharWidth(char c) {
        // Cached ASCII widths are checked first, then the full-width space; any other char is
        // measured on every call.
        if (c >= 0 && c <= 127) {
            return charWidths[c];
        }
        if (CharUtils.isFullWidthSpace(c)) {
            return spaceWidth;
        }
        return contentPaint.measureText(new char[]{c}, 0, 1);
    }

    public final float titleCharWidth(char c) {
        return titlePaint.measureText(new char[]{c}, 0, 1);
    }

    /**
     * Drops one trailing char at a time until the rest plus the dots fits, then appends the dots.
     * For example, a 520 px text with 450 px allowed loses chars until the text width plus the dot
     * width is at most 450. An exception is printed, and the text is returned as it stood.
     */
    public final String ellipsize(String text, float maxWidth) {
        if (text == null) return null;
        try {
            if (headerPaint.measureText(text) > maxWidth) {
                float w = headerPaint.measureText("...");
                do {
                    text = text.substring(0, text.length() - 1);
                } while (headerPaint.measureText(text) + w > maxWidth);
                text += "...";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * Blurs in place: the output allocation is copied back into the given bitmap, and all three
     * RenderScript objects are destroyed afterwards. ScriptIntrinsicBlur accepts radii above 0 up
     * to 25, so the 15 from renderBackground is in range.
     */
    public boolean blurBitmap(Bitmap bitmap, float r) {
        Allocation in = Allocation.createFromBitmap(renderScript, bitmap);
        Allocation out = Allocation.createTyped(renderScript, in.getType());
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        blur.setRadius(r);
        blur.setInput(in);
        blur.forEach(out);

        out.copyTo(bitmap);
        in.destroy();
        out.destroy();
        blur.destroy();
        return true;
    }

    public void setBlurEnable(boolean blurEnable) {
        // Clears the rendered flag so the background is rebuilt right away, with or without the
        // blur.
        this.blurEnable = blurEnable;
        backgroundRendered = false;
        renderBackground();
    }

}
