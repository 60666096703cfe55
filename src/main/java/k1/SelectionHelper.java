package k1;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.tormedex.reader.model.DzSelection;
import com.tormedex.reader.widget.DzReaderLayout;

import java.util.ArrayList;
import java.util.List;

import p1.CharPosition;

/**
 * Selecting text: a long press selects the char under it and the drag after it stretches the
 * selection; a down on the selection's first or last char takes hold of that end. When the
 * selection is made it gets the selection popup. While chars are selected, gestures are the
 * selection's and turn no page; a tap clears them. A tap on an underline or note opens its popup.
 */
public class SelectionHelper {

    private final DzReaderLayout host;
    private final List<CharPosition> selected = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharPosition anchor;
    private boolean changed;
    private boolean swiped;
    private boolean holdingEnd;

    public SelectionHelper(DzReaderLayout host) {
        this.host = host;
    }

    public void onDown(MotionEvent event, int x, int y) {
        host.documentManager.getPopup().dismiss();
        swiped = false;
        holdingEnd = false;
        CharPosition c = host.getCharAt(x, y);
        if (c != null && !selected.isEmpty()) {
            CharPosition first = selected.get(0);
            CharPosition last = selected.get(selected.size() - 1);
            holdingEnd = c.offset == first.offset || c.offset == last.offset;
            anchor = c.offset == first.offset ? last : first;
        }
    }

    public void onMove(MotionEvent event, int x, int y) {
        if (holdingEnd) {
            stretchTo(x, y);
        }
    }

    public void onDrag(MotionEvent event, int x, int y) {
        stretchTo(x, y);
    }

    private void stretchTo(int x, int y) {
        List chars = host.getCharsBetween(anchor, x, y);
        if (!chars.isEmpty()) {
            selected.clear();
            selected.addAll(chars);
            changed = true;
            host.postInvalidate();
        }
    }

    public boolean onSelectStart(MotionEvent event, int x, int y) {
        return !selected.isEmpty();
    }

    public boolean onSwipe(MotionEvent event, int x, int y) {
        swiped = true;
        return !selected.isEmpty();
    }

    public boolean onLongPress(MotionEvent event, int x, int y) {
        CharPosition c = host.getCharAt(x, y);
        if (c == null) {
            return false;
        }
        anchor = c;
        selected.clear();
        selected.add(c);
        changed = true;
        host.postInvalidate();
        return true;
    }

    public boolean onSelectEnd(MotionEvent event, int x, int y) {
        if (changed) {
            changed = false;
            host.documentManager.getPopup().showForChars(selected.get(0), selected.get(selected.size() - 1));
            return true;
        }
        if (!selected.isEmpty()) {
            if (!swiped && !holdingEnd) {
                clearSelectedChars();
            }
            return true;
        }
        DzSelection stored = swiped ? null : host.createSelection(host.getCharAt(x, y));
        if (stored == null) {
            return false;
        }
        host.showSelectionPopup(stored);
        return true;
    }

    public boolean isSelectionActive() {
        return !selected.isEmpty();
    }

    public void clearSelectedChars() {
        selected.clear();
        changed = false;
        host.postInvalidate();
    }

    public List<CharPosition> getSelectedChars() {
        return selected;
    }

    /** The selected chars' boxes, with a round handle at the selection's two ends. */
    public void drawSelection(Canvas canvas) {
        if (selected.isEmpty()) {
            return;
        }
        paint.setColor(0x552F80ED);
        for (CharPosition c : selected) {
            canvas.drawRect(c.left, c.top, c.right, c.bottom, paint);
        }
        CharPosition first = selected.get(0);
        CharPosition last = selected.get(selected.size() - 1);
        float r = (first.bottom - first.top) / 5;
        paint.setColor(0xFF2F80ED);
        canvas.drawCircle(first.left, first.top, r, paint);
        canvas.drawCircle(last.right, last.bottom, r, paint);
    }
}
