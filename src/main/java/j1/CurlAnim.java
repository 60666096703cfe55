package j1;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The upper page folds back from its right edge: the fold line moves left, the page's back lies
 * as a pale band left of it, and the page below shows to its right.
 */
public class CurlAnim extends PageAnim {

    private final Paint back = new Paint();

    public CurlAnim() {
        super(3);
        back.setColor(0xFFDCD6CA);
    }

    @Override
    public void draw(Canvas canvas, Bitmap from, Bitmap to, float progress, int direction) {
        Bitmap upper = direction > 0 ? from : to;
        int w = upper.getWidth();
        int h = upper.getHeight();
        float fold = w * (1 - (direction > 0 ? progress : 1 - progress));
        canvas.drawBitmap(direction > 0 ? to : from, 0, 0, null);
        canvas.save();
        canvas.clipRect(0, 0, fold, h);
        canvas.drawBitmap(upper, 0, 0, null);
        canvas.restore();
        canvas.drawRect(Math.max(0, fold - (w - fold) / 2), 0, fold, h, back);
    }
}
