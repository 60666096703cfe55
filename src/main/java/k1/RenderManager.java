package k1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.tormedex.reader.widget.DzReaderLayout;

/** Draws pages into the two bitmaps of a page turn, the page left and the page turned to, kept for the next turn. */
public class RenderManager {

    private final DzReaderLayout host;
    private final Bitmap[] pages = new Bitmap[2];

    public RenderManager(Context context, DzReaderLayout host) {
        this.host = host;
    }

    /** The page drawn into bitmap slot 0 or 1, of the reader's size. */
    public Bitmap render(int slot, PageContent page) {
        int w = host.getViewWidth();
        int h = host.getViewHeight();
        if (pages[slot] == null || pages[slot].getWidth() != w || pages[slot].getHeight() != h) {
            pages[slot] = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        host.documentManager.getPageDrawer().drawPage(new Canvas(pages[slot]), host.documentManager.getReaderConfig(), page);
        return pages[slot];
    }

    /** Lets the bitmaps go; the next turn draws new ones. */
    public void release() {
        pages[0] = null;
        pages[1] = null;
    }
}
