package j1;

import android.os.Handler;
import android.view.MotionEvent;

/**
 * What TouchDispatcher reports, with the touch's view coordinates: every down and move, the
 * gesture's begin (down), swipe (move past the touch slop), end (up), a long press, and the drag
 * that follows a long press.
 */
public interface BaseSource {

    void onTouchDown(MotionEvent event, int x, int y);

    void onTouchMove(MotionEvent event, int x, int y);

    void onGestureBegin(MotionEvent event, int x, int y);

    void onSwipe(MotionEvent event, int x, int y);

    void onGestureEnd(MotionEvent event, int x, int y);

    void onLongPress(MotionEvent event, int x, int y);

    void onDrag(MotionEvent event, int x, int y);

    /** Whether a long press is reported. */
    boolean isLongPressAllowed();

    Handler getMainHandler();
}
