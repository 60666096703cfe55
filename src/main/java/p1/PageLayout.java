package p1;

import android.content.Context;

/**
 * Where things go on a page of the given size, in pixels: the text box inside the margins, the
 * status line above it, the chapter title and the divider under it.
 */
public class PageLayout {

    public float left;
    public float top;
    public float rightMargin;
    public float bottomMargin;
    /** The status line's top; its baseline lies an ascent lower while useAscentOffset. */
    public float headerBaseline;
    public boolean useAscentOffset = true;
    public float titleTopOffset;
    public float dividerHeight;
    public float contentTopOffset;
    /** The copyright image is drawn for a 1080-pixel-wide page and scaled by this to the page. */
    public float copyrightScale;

    public PageLayout(Context context, int width, int height) {
        float dp = context.getResources().getDisplayMetrics().density;
        left = 20 * dp;
        rightMargin = 20 * dp;
        top = 40 * dp;
        bottomMargin = 36 * dp;
        headerBaseline = 14 * dp;
        titleTopOffset = 8 * dp;
        dividerHeight = Math.max(1, dp);
        contentTopOffset = 16 * dp;
        copyrightScale = width / 1080f;
    }
}
