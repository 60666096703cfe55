package j1;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import app.reader.ReaderHost;

/**
 * Turns the reader's raw touches into BaseSource's gestures. A move within the touch slop is
 * no swipe, so a tap ends as a gesture with no swipe in it; a press held in place for the long
 * press timeout is a long press when the source allows one, and the moves after it are a drag.
 */
public class TouchDispatcher {

    private final BaseSource source;
    private final int touchSlop;
    private MotionEvent down;
    private int downX;
    private int downY;
    private boolean swiping;
    private boolean longPressed;

    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            longPressed = true;
            source.onLongPress(down, downX, downY);
        }
    };

    public TouchDispatcher(ReaderHost host, BaseSource source) {
        this.source = source;
        touchSlop = ViewConfiguration.get(host.getContext()).getScaledTouchSlop();
    }

    public boolean dispatch(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down = MotionEvent.obtain(event);
                downX = x;
                downY = y;
                swiping = false;
                longPressed = false;
                source.onTouchDown(event, x, y);
                source.onGestureBegin(event, x, y);
                if (source.isLongPressAllowed()) {
                    source.getMainHandler().postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                source.onTouchMove(event, x, y);
                if (longPressed) {
                    source.onDrag(event, x, y);
                } else if (swiping || Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop) {
                    swiping = true;
                    source.getMainHandler().removeCallbacks(longPress);
                    source.onSwipe(event, x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                source.getMainHandler().removeCallbacks(longPress);
                source.onGestureEnd(event, x, y);
                break;
            default:
                break;
        }
        return true;
    }
}
