package j1;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/** The pages move up to the next page and down to the previous one, one below the other. */
public class ScrollAnim extends PageAnim {

    public ScrollAnim() {
        super(2);
    }

    @Override
    public boolean isVertical() {
        return true;
    }

    @Override
    public void draw(Canvas canvas, Bitmap from, Bitmap to, float progress, int direction) {
        float y = -direction * progress * from.getHeight();
        canvas.drawBitmap(from, 0, y, null);
        canvas.drawBitmap(to, 0, y + direction * from.getHeight(), null);
    }
}
