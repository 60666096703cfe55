package j1;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/** The upper page slides off to the left, or the previous page slides back over from the left. */
public class CoverAnim extends PageAnim {

    private final Paint shadow = new Paint();

    public CoverAnim() {
        super(1);
        shadow.setColor(0x33000000);
    }

    @Override
    public void draw(Canvas canvas, Bitmap from, Bitmap to, float progress, int direction) {
        Bitmap upper = direction > 0 ? from : to;
        float x = -(direction > 0 ? progress : 1 - progress) * upper.getWidth();
        canvas.drawBitmap(direction > 0 ? to : from, 0, 0, null);
        canvas.drawBitmap(upper, x, 0, null);
        canvas.drawRect(x + upper.getWidth(), 0, x + upper.getWidth() + 12, upper.getHeight(), shadow);
    }
}
