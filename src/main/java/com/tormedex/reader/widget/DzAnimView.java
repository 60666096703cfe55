package com.tormedex.reader.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import i1.ReaderAnim;

import j1.PageAnim;

import k1.DocumentManager;
import k1.PageContent;

import p1.CharPosition;
import p1.EyeCareManager;
import p1.TtsSection;

/**
 * The page-turn layer over the page. A swipe turns the page the way it moves (left or up to the
 * next page), and a tap turns back in the left third of the page and on elsewhere; a turn past
 * the chapter's first or last page goes to the reader listener's onChapterEnd. While a page
 * turns this layer shows, drawing the two pages with the page-turn style; the page turned to is
 * shown underneath as soon as the finger lifts. In read-aloud mode (type 6) it stays over the page
 * and marks the paragraph being read.
 */
public class DzAnimView extends View implements ReaderAnim {

    private final DzReaderLayout host;
    private final Paint readingPaint = new Paint();
    private PageAnim pageAnim;
    private Bitmap from;
    private Bitmap to;
    /** 1 to the next page, -1 to the previous one, 0 not known yet; twice that with no page that way. */
    private int direction;
    private float startX;
    private float startY;
    private float progress;
    private int speed = 20;
    private ValueAnimator animator;

    public DzAnimView(Context context, DzReaderLayout host) {
        super(context);
        this.host = host;
        readingPaint.setColor(0x222F80ED);
        setPageAnim(PageAnim.create(EyeCareManager.getInstance(context).getAnimStyle()));
    }

    public PageAnim getPageAnim() {
        return pageAnim;
    }

    public void setPageAnim(PageAnim anim) {
        abort();
        pageAnim = anim;
        setVisibility(anim.type == 6 ? VISIBLE : INVISIBLE);
        invalidate();
    }

    /** A new touch ends the turn still playing. */
    public void prepareTouch() {
        abort();
    }

    public void dispatchDown(MotionEvent event, int x, int y) {
        startX = x;
        startY = y;
        direction = 0;
    }

    public void dispatchMove(MotionEvent event, int x, int y) {
        float moved = pageAnim.isVertical() ? y - startY : x - startX;
        if (direction == 0 && moved != 0 && !begin(moved < 0 ? 1 : -1)) {
            direction = moved < 0 ? 2 : -2;
        }
        if (from != null) {
            progress = Math.min(1, Math.abs(moved) / (pageAnim.isVertical() ? getHeight() : getWidth()));
            invalidate();
        }
    }

    public void dispatchUp(MotionEvent event, int x, int y) {
        if (direction == 0 && !begin(x < getWidth() / 3 ? -1 : 1)) {
            direction = x < getWidth() / 3 ? -2 : 2;
        }
        if (from != null && animator == null) {
            finish();
        } else if (Math.abs(direction) == 2) {
            host.getReaderListener().onChapterEnd(host.getDocument(), direction / 2);
        }
    }

    /** A long press off the text turns no page. */
    public void dispatchLongPress(MotionEvent event, int x, int y) {
    }

    private boolean begin(int dir) {
        DocumentManager dm = host.documentManager;
        PageContent shown = dm.getPageContent();
        PageContent target = shown == null ? null : dm.getPage(shown.index + dir);
        if (target == null) {
            return false;
        }
        from = host.getRenderManager().render(0, shown);
        to = host.getRenderManager().render(1, target);
        direction = dir;
        progress = 0;
        host.enterAnimMode();
        invalidate();
        return true;
    }

    private void finish() {
        DocumentManager dm = host.documentManager;
        dm.turnTo(dm.getPageContent().index + direction);
        animator = ValueAnimator.ofFloat(progress, 1);
        animator.setDuration((long) ((1 - progress) * 6000 / speed));
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                animator = null;
                done();
            }
        });
        animator.start();
    }

    private void done() {
        from = null;
        to = null;
        host.exitAnimMode();
        if (pageAnim.type == 6) {
            setVisibility(VISIBLE);
        }
    }

    public void pauseAnim() {
        if (animator != null) {
            animator.pause();
        }
    }

    /** Ends the turn playing at once. */
    public void abort() {
        if (animator != null) {
            animator.end();
        }
    }

    /** Ends the turn playing, and drops a turn the finger still holds: its page stays. */
    public void resetPage() {
        abort();
        if (from != null) {
            done();
        }
        direction = 0;
    }

    /** The turn's speed: 20 plays a whole turn in 300 ms, higher is faster. */
    public void setSpeed(int speed) {
        this.speed = Math.max(1, speed);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (from != null) {
            pageAnim.draw(canvas, from, to, progress, direction);
            return;
        }
        TtsSection reading = host.getCurrentTtsSection();
        PageContent shown = host.documentManager.getPageContent();
        if (pageAnim.type == 6 && reading != null && shown != null) {
            for (CharPosition c : shown.chars) {
                if (c.offset >= reading.start && c.offset < reading.start + reading.text.length()) {
                    canvas.drawRect(c.left, c.top, c.right, c.bottom, readingPaint);
                }
            }
        }
    }
}
