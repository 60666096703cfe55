/*
 * Reads the kept settings once, when it is built, so a config describes one page size and one
 * moment's settings. A change of size or settings needs a new config. The text paint takes the
 * typeface, size and colour the pages are laid out and drawn with, while the header paint keeps a
 * fixed size.
 */
package k1;

import android.content.Context;
import android.graphics.Paint;

import p1.ColorStyle;
import p1.EyeCareManager;
import p1.LayoutMetrics;
import p1.PageLayout;

import q1.DimensionUtil;

/** The reading settings of EyeCareManager made into the geometry, colours and paints of pages of one size. */
public class ReaderConfig {

    public final int width;
    public final int height;
    public final PageLayout layout;
    public final LayoutMetrics metrics;
    public final ColorStyle colors;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint headerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String fontName;

    public ReaderConfig(Context context, int width, int height) {
        this.width = width;
        this.height = height;
        EyeCareManager settings = EyeCareManager.getInstance(context);
        // The name is kept, so getFontName reports the typeface these metrics came from, even if
        // the setting changes later.
        fontName = settings.getTypefaceName(context);
        metrics = LayoutMetrics.create(context, fontName, settings.getFallbackFont());
        colors = ColorStyle.create(context, settings.getColorStyleId());
        layout = new PageLayout(context, width, height);
        textPaint.setTypeface(metrics.typeface);
        textPaint.setTextSize(metrics.contentSize);
        textPaint.setColor(colors.textColor);
        // The status line is 12sp whatever the content size is.
        headerPaint.setTextSize(DimensionUtil.spToPx(context, 12));
        headerPaint.setColor(colors.headerColor);
    }

    /** The typeface the pages were laid out with. */
    public String getFontName() {
        return fontName;
    }
}
