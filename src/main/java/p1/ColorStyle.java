package p1;

import android.content.Context;

/**
 * The page colours of a style id: 0 light, 1 paper texture (drawable reader_bg_1), 2 green, 3
 * night. Other ids give the light style.
 */
public class ColorStyle {

    private static final int[][] STYLES = {
            {0, 0xFFF7F3EA, 0xFF2B2B2B},
            {1, 0xFFE9DFC7, 0xFF3B3022},
            {0, 0xFFCCE8CF, 0xFF1E3321},
            {0, 0xFF1C1C1E, 0xFF8C8C8C},
    };

    public int backgroundType;
    public int backgroundColor;
    public int textColor;
    public int headerColor;

    public static ColorStyle create(Context context, int id) {
        int[] s = STYLES[id >= 0 && id < STYLES.length ? id : 0];
        ColorStyle style = new ColorStyle();
        style.backgroundType = s[0];
        style.backgroundColor = s[1];
        style.textColor = s[2];
        style.headerColor = (s[2] & 0x00FFFFFF) | 0x99000000;
        return style;
    }
}
