// Stand-in for AndroidX WindowInsetsCompat over the platform's WindowInsets.
package androidx.core.view;

import android.graphics.Insets;
import android.view.WindowInsets;

public class WindowInsetsCompat {

    private WindowInsets insets;

    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public WindowInsets toWindowInsets() {
        return insets;
    }

    /** Zeroes the insets of the given types, so views below do not pad for them again. */
    public WindowInsetsCompat consume(int types) {
        insets = new WindowInsets.Builder(insets).setInsets(types, Insets.NONE).build();
        return this;
    }

    public static final class Type {
        public static int systemBars() {
            return WindowInsets.Type.systemBars();
        }
    }
}
