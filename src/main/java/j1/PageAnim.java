package j1;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * A page-turn style. This one has no animation: it shows the page turned to at once. It serves
 * type 0 (animation off) and type 6, read-aloud, where the pages follow the voice.
 */
public class PageAnim {

    public int type;

    public PageAnim(int type) {
        this.type = type;
    }

    /** The style of a type: 1 cover, 2 scroll, 3 curl, any other none. */
    public static PageAnim create(int type) {
        switch (type) {
            case 1:
                return new CoverAnim();
            case 2:
                return new ScrollAnim();
            case 3:
                return new CurlAnim();
            default:
                return new PageAnim(type);
        }
    }

    /** Whether the turn follows the finger up and down instead of sideways. */
    public boolean isVertical() {
        return false;
    }

    /**
     * Draws the turn from page from to page to, progress running from 0 to 1; direction is 1 to
     * the next page and -1 to the previous one.
     */
    public void draw(Canvas canvas, Bitmap from, Bitmap to, float progress, int direction) {
        canvas.drawBitmap(to, 0, 0, null);
    }
}
