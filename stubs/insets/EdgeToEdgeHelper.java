// Stand-in for AndroidX ViewCompat.setOnApplyWindowInsetsListener.
package insets;

import android.view.View;

public final class EdgeToEdgeHelper {

    public interface OnApplyInsetsListener {
        WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets);
    }

    private EdgeToEdgeHelper() {
    }

    public static void setOnApplyInsetsListener(View view, final OnApplyInsetsListener listener) {
        view.setOnApplyWindowInsetsListener((v, insets) ->
                listener.onApplyInsets(v, new WindowInsetsCompat(insets)).toWindowInsets());
    }
}
