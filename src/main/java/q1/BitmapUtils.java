package q1;

import android.graphics.Bitmap;

public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * The bitmap resized by the factor. A factor that leaves a side under one pixel (a page that
     * has no size yet) gives the bitmap back as it is.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        int w = Math.round(bitmap.getWidth() * scale);
        int h = Math.round(bitmap.getHeight() * scale);
        if (w < 1 || h < 1) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }
}
