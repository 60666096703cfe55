package app.prefs;

import android.graphics.Color;

public final class EyeCareColors {

    private EyeCareColors() {
    }

    /** The warm amber filter laid over pages in eye-care mode, with the given alpha (0-255). */
    public static int getColor(int alpha) {
        return Color.argb(alpha, 255, 170, 0);
    }
}
