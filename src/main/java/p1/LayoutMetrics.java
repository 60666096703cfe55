/*
 * Builds the page text metrics from the saved layout style and the typeface name, using the given
 * fallback font when that name is empty.
 */
package p1;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import q1.DimensionUtil;

/** Text sizes, spacing and typeface of the pages, from the reading settings. */
public class LayoutMetrics {

    public float contentSize;
    public float titleSize;
    public float lineSpacing;
    public float paragraphSpacing;
    public float charSpacing;
    public int indentChars = 2;
    public Typeface typeface;

    public static LayoutMetrics create(Context context, String typefaceName, String fallbackFont) {
        LayoutMetrics m = new LayoutMetrics();
        int style = EyeCareManager.getInstance(context).getLayoutStyle();
        m.contentSize = DimensionUtil.spToPx(context, 18);
        m.titleSize = DimensionUtil.spToPx(context, 22);
        // Styles 0, 1 and 2 scale spacing by 0.2, 0.4 and 0.6 of the text size; for example, 54 px
        // text at style 1 gives 21.6 px between lines and 48.6 px between paragraphs.
        m.lineSpacing = m.contentSize * (0.2f + 0.2f * style);
        m.paragraphSpacing = m.lineSpacing + m.contentSize / 2;
        m.typeface = Typeface.create(TextUtils.isEmpty(typefaceName) ? fallbackFont : typefaceName, Typeface.NORMAL);
        return m;
    }
}
