/*
 * Hosts a reader page as a FrameLayout that stacks an animation view over a page view. Most reader
 * calls go to helpers built in initViews: documentManager for content, layout and selections,
 * selectionHelper for selection gestures, ttsController for read-aloud and renderManager for
 * rendering resources. Touch events go through touchDispatcher, and the gesture callbacks let
 * selectionHelper handle each event first, passing it to animView only when that helper declines.
 * While the view is attached, a broadcast receiver keeps batteryState current and redraws on each
 * time tick. Programmatic page turns and refreshes inject a synthetic swipe through
 * dispatchTouchEvent.
 */
package com.tormedex.reader.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.tormedex.reader.model.AkDocInfo;
import com.tormedex.reader.model.DzSelection;

import i1.DefaultReaderListener;
import i1.ReaderAnim;
import i1.Resolver;

import j1.BaseSource;
import j1.CurlAnim;
import j1.CoverAnim;
import j1.PageAnim;
import j1.ScrollAnim;
import j1.TouchDispatcher;

import java.util.List;

import k1.DocumentManager;
import k1.PageContent;
import k1.ReaderConfig;
import k1.RenderManager;
import k1.SelectionHelper;
import k1.TtsController;

import o1.ReaderListener;
import o1.TtsListener;

import p1.BatteryState;
import p1.CharPosition;
import p1.EyeCareManager;
import p1.LinePosition;
import p1.PageLayout;
import p1.TtsSection;

import q1.BitmapUtils;
import q1.LogUtils;

import app.reader.ReaderHost;

public class DzReaderLayout extends FrameLayout implements Resolver, ReaderHost, BaseSource {

    public DocumentManager documentManager;
    public DzPageView pageView;
    public DzAnimView animView;
    public TouchDispatcher touchDispatcher;
    public SelectionHelper selectionHelper;
    public TtsController ttsController;
    public RenderManager renderManager;

    /**
     * Handler() binds to the looper of the thread that constructs this view, and getMainHandler
     * hands out this same instance.
     */
    public Handler mainHandler = new Handler();
    public Bitmap copyrightImg;
    public int viewWidth;
    public int viewHeight;
    /**
     * Updated by timeReceiver and passed to the page drawer on every dispatchDraw, so the drawn
     * status shows the last broadcast values.
     */
    public BatteryState batteryState = BatteryState.create();
    /**
     * Starts as a DefaultReaderListener, and setReaderListener replaces null with a new default,
     * so callers such as onSizeChanged use it without a null check.
     */
    public ReaderListener readerListener = new DefaultReaderListener();
    public boolean longPressEnabled = true;
    public boolean traditionalChineseEnabled = false;
    /**
     * Handles both actions registered in onAttachedToWindow. A time tick only redraws, and a
     * battery change copies level and charging into batteryState before redrawing. Missing extras
     * give level 100 and status -1, so an intent without a status counts as not charging.
     */
    public BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            String action = intent.getAction();
            if (Intent.ACTION_TIME_TICK.equals(action)) {
                postInvalidate();
            } else if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 100);
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                // A full battery status is reported as charging, the same as the charging status.
                boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
                batteryState.level = level;
                batteryState.charging = charging;
                postInvalidate();
            }

        }
    };
    public TtsListener ttsListener = new TtsListener();
    /**
     * Holds the most recent event obtained by simulateSwipe; once a swipe has been made, it is
     * that swipe's up event.
     */
    public MotionEvent lastMotionEvent;

    public DzReaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Fakes a one-step drag: a down at (x, y) and a move dx pixels along x, stamped 50 ms later,
     * are dispatched at once. The up event, stamped 100 ms, is dispatched from a runnable posted
     * 100 ms later, so it arrives after this method returns. The sign of dx sets the direction:
     * refreshView passes -1 and nextPage passes 1.
     */
    public final void simulateSwipe(int x, int y, int dx) {
        long time = SystemClock.uptimeMillis();
        lastMotionEvent = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
        dispatchTouchEvent(lastMotionEvent);

        lastMotionEvent = MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, x
                + dx, y, 0);
        dispatchTouchEvent(lastMotionEvent);

        final MotionEvent up = MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x, y, 0);
        lastMotionEvent = up;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                dispatchTouchEvent(up);
            }
        }, 100);
    }

    @Override
    public List getCharsFrom(CharPosition charPosition) {
        return documentManager.getCharsFrom(charPosition);
    }

    @Override
    public void refreshView() {
        // Drags one pixel left from 10 px inside the right edge at mid-height; on a 1080 by 1920
        // view, the down is at (1070, 960) and the move is to (1069, 960).
        simulateSwipe(viewWidth - 10, viewHeight / 2, -1);
    }

    @Override
    public void onTouchDown(MotionEvent event, int x, int y) {
        selectionHelper.onDown(event, x, y);
    }

    @Override
    public void onTouchMove(MotionEvent event, int x, int y) {
        selectionHelper.onMove(event, x, y);
    }

    @Override
    public TtsSection findSection(CharPosition point, boolean fromChar) {
        return documentManager.findSection(point, fromChar);
    }

    // 更新显示
    @Override
    public void updatePage(ReaderConfig config, PageContent pageContent) {
        pageView.setContent(config, pageContent);
        postInvalidate();
    }

    @Override
    public void nextPage() {
        // Mirror of refreshView: starts 10 px from the left edge at half the view height and drags
        // one pixel right.
        simulateSwipe(10, viewHeight / 2, 1);
    }

    @Override
    public DzSelection createSelection(CharPosition point) {
        return documentManager.createSelection(point);
    }

    @Override
    public void onGestureBegin(MotionEvent event, int x, int y) {
        // Selection handling comes first: the down reaches animView only when
        // selectionHelper.onSelectStart returns false. onGestureEnd, onLongPress and onSwipe
        // follow the same pattern with their own selection hooks.
        if (!selectionHelper.onSelectStart(event, x, y)) {
            animView.dispatchDown(event, x, y);
        }
    }

    @Override
    public void stopTts() {
        // Resets the controller and reports progress 0, which makes onTtsProgress redraw animView.
        // It then restores the animation style stored in EyeCareManager, replacing any style set
        // by setTtsSection.
        ttsController.reset();
        onTtsProgress(0);
        setAnimStyle(EyeCareManager.getInstance(getContext()).getAnimStyle());
    }

    @Override
    public void onGestureEnd(MotionEvent event, int x, int y) {
        if (!selectionHelper.onSelectEnd(event, x, y)) {
            animView.dispatchUp(event, x, y);
        }
    }

    @Override
    public TtsSection getSectionByIndexOf(int index) {
        return documentManager.getSectionByIndexOf(index);
    }

    // 根据动画类型截断长按事件
    @Override
    public boolean isLongPressAllowed() {
        // Long press needs the flag and a cover, scroll or curl animation; any other animation, or
        // none, gives false, because instanceof is false for null.
        if (!longPressEnabled) return false;
        PageAnim pageAnim = animView.getPageAnim();
        return pageAnim instanceof CoverAnim ||
                pageAnim instanceof ScrollAnim ||
                pageAnim instanceof CurlAnim;
    }

    @Override
    public View getPageView() {
        return pageView;
    }

    @Override
    public void showSelectionPopup(DzSelection selection) {
        documentManager.showSelectionPopup(selection);
    }

    @Override
    public boolean isTtsMode() {
        PageAnim pageAnim = animView.getPageAnim();
        // With no animation, this returns false; setTtsSection uses this check to decide whether
        // to request style 6.
        return pageAnim != null && pageAnim.type == 6;
    }

    @Override
    public boolean isPageReadyFlag() {
        return pageView.isReady();
    }

    @Override
    public void relayout() {
        documentManager.relayout();
    }

    @Override
    public CharPosition getCharAt(int x, int y) {
        return documentManager.getCharAt(x, y);
    }

    @Override
    public void onDrag(MotionEvent event, int x, int y) {
        selectionHelper.onDrag(event, x, y);
    }

    @Override
    public boolean isSelectionActive() {
        return selectionHelper.isSelectionActive();
    }

    @Override
    public int prepareTts(LinePosition linePosition) {
        // A controller in state 3 is reset first, and preparation with ttsListener runs only if
        // the state is then 1. The state read after these steps is returned to the caller.
        if (ttsController.getState() == 3) {
            ttsController.reset();
        }
        if (ttsController.getState() == 1) {
            ttsController.prepare(linePosition, ttsListener);
        }
        return ttsController.getState();
    }

    @Override
    public void clearSelectedChars() {
        selectionHelper.clearSelectedChars();
    }

    @Override
    public void applyFont(String displayName, String name) {
        // After the voice font changes, the current section goes back through setTtsSection, which
        // stops the controller and sets that section again under the new font.
        ttsController.setFont(displayName, name);
        setTtsSection(getCurrentTtsSection());
    }

    @Override
    public void showHighlight(DzSelection selection) {
        documentManager.showHighlight(selection);
    }

    @Override
    public void reloadContent() {
        ttsController.reload();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        documentManager.getPageDrawer().drawBase(canvas, documentManager.getReaderConfig(), getCopyrightImg());
        documentManager.getPageDrawer().drawContent(canvas, documentManager.getReaderConfig(), documentManager.getPageContent(), batteryState);
        selectionHelper.drawSelection(canvas);
    }

    @Override
    public void releaseResources() {
        renderManager.release();
    }

    @Override
    public void releaseReader() {
        ttsController.release();
    }

    @Override
    public TtsSection getCurrentTtsSection() {
        return ttsController.getCurrentSection();
    }

    public View getAnimView() {
        return animView;
    }

    public Bitmap getCopyrightImg() {

        return copyrightImg;
    }

    @Override
    public AkDocInfo getDocument() {
        return documentManager.getDocument();
    }

    @Override
    public boolean getLongPressEnabled() {
        return longPressEnabled;
    }

    @Override
    public Handler getMainHandler() {
        return mainHandler;
    }

    @Override
    public ReaderAnim getReaderAnim() {
        return animView;
    }

    @Override
    public Resolver getReaderContainer() {
        return this;
    }

    @Override
    public ReaderListener getReaderListener() {
        return readerListener;
    }

    @Override
    public RenderManager getRenderManager() {
        return renderManager;
    }

    @Override
    public List<CharPosition> getSelectedChars() {
        return selectionHelper.getSelectedChars();
    }

    @Override
    public int getViewHeight() {
        return viewHeight;
    }

    @Override
    public int getViewWidth() {
        return viewWidth;
    }

    // 创建选中范围
    @Override
    public DzSelection createSelectionRange(CharPosition start, CharPosition end) {
        return documentManager.createSelectionRange(start, end);
    }

    // 长按事件
    @Override
    public void onLongPress(MotionEvent event, int x, int y) {
        if (!selectionHelper.onLongPress(event, x, y)) {
            animView.dispatchLongPress(event, x, y);
        }
    }

    @Override
    public boolean setSelecting(boolean selecting) {
        return documentManager.setSelecting(selecting);
    }

    @Override
    public void closeReader() {
        documentManager.closeReader();
    }

    @Override
    public void resetReader() {
        animView.resetPage();
    }

    @Override
    public boolean isFontAvailable(String displayName) {
        return false;
    }

    @Override
    public boolean isSelecting() {
        return false;
    }

    @Override
    public CharPosition[] getSelectionBounds(DzSelection selection) {
        return documentManager.getSelectionBounds(selection);
    }

    public void initViews(Context context) {
        // documentManager must exist before pageView, which is built from its page drawer.
        // animView is added after pageView, so it sits above pageView in the FrameLayout's child
        // order.
        renderManager = new RenderManager(context, this);
        documentManager = new DocumentManager(context, this);
        selectionHelper = new SelectionHelper(this);
        ttsController = new TtsController(this);
        touchDispatcher = new TouchDispatcher(this, this);

        pageView = new DzPageView(context, documentManager.getPageDrawer());
        addView(pageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        animView = new DzAnimView(context, this);
        addView(animView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onSwipe(MotionEvent event, int x, int y) {
        if (!selectionHelper.onSwipe(event, x, y)) {
            animView.dispatchMove(event, x, y);
        }
    }

    @Override
    public void loadDocument(AkDocInfo akDocInfo) {
        documentManager.openDocument(akDocInfo);
    }

    @Override
    public void enterAnimMode() {
        // Shows the animation layer and disables touch on pageView; exitAnimMode undoes both steps
        // in reverse order.
        animView.setVisibility(VISIBLE);
        pageView.setTouchEnabled(false);
    }

    @Override
    public boolean isCharVisible(CharPosition position) {
        PageContent content = documentManager.getPageContent();
        // A null position and a missing page content both count as not visible.
        if (position == null || content == null) return false;
        return content.isCharVisible(position);
    }

    // 生命周期
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on each attach and removed on detach. ACTION_TIME_TICK is delivered once a
        // minute, and only to receivers registered at runtime like this one.
        if (timeReceiver != null && getContext() != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_BATTERY_CHANGED);
            getContext().registerReceiver(timeReceiver, filter);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // unregisterReceiver throws if the receiver is not registered, for example when attach
        // skipped registration. The exception is logged, so super.onDetachedFromWindow still runs.
        try {
            getContext().unregisterReceiver(timeReceiver);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The size is stored before documentManager.onSizeChanged runs, so any getViewWidth or
        // getViewHeight call made from it sees the new size.
        viewWidth = w;
        viewHeight = h;

        documentManager.onSizeChanged(w, h);

        // Only a height change at an unchanged, positive width is reported. For example, 1080x1920
        // to 1080x1800 calls onSizeException(1920, 1800), while a rotation to 1920x1080, or the
        // first layout from width 0, does not.
        if (w > 0 && w == oldw && h != oldh) {
            getReaderListener().onSizeException(oldh, h);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking removes the pointer index bits, and ACTION_DOWN is only the first finger's down,
        // so animView is prepared once per gesture before the dispatcher sees the event.
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            animView.prepareTouch();
        }
        return touchDispatcher.dispatch(event);
    }

    @Override
    public void exitAnimMode() {
        pageView.setTouchEnabled(true);
        animView.setVisibility(INVISIBLE);
    }

    @Override
    public void pause() {
        animView.pauseAnim();
    }

    @Override
    public void startTts() {
        ttsController.start();
    }

    @Override
    public boolean isTtsPlaying() {
        return ttsController.getState() == TtsController.STATE_PLAYING;
    }

    @Override
    public void invalidateLayout() {
        ttsController.refresh();
    }

    @Override
    public boolean switchPageMode(boolean paged) {
        return documentManager.switchPageMode(paged);
    }

    @Override
    public String getCharText(CharPosition charPosition) {
        return documentManager.getCharText(charPosition);
    }

    @Override
    public boolean setAnimEnabled(boolean enabled) {
        return documentManager.setAnimEnabled(enabled);
    }

    @Override
    public void openSettings() {
        documentManager.openSettings();
    }

    @Override
    public void setAdView(View adView) {
        pageView.setAdView(adView);
    }

    // 设置
    @Override
    public void setAnimStyle(int animStyle) {
        documentManager.setAnimStyle(animStyle);
    }

    @Override
    public void setChapterEndView(View chapterEndView) {
        pageView.setChapterEndView(chapterEndView);
    }

    @Override
    public void setColorStyle(int colorStyle) {
        documentManager.setColorStyle(colorStyle);
    }

    @Override
    public void setCopyrightImg(Bitmap copyright) {
        // Null clears the image without a redraw. Otherwise, the bitmap is scaled by the factor
        // that PageLayout computes for the current width and height, and the view is redrawn.
        if (copyright == null) {
            copyrightImg = copyright;
            return;
        }
        PageLayout pageLayout = new PageLayout(getContext(), getWidth(), getHeight());
        copyrightImg = BitmapUtils.scaleBitmap(copyright, pageLayout.copyrightScale);
        postInvalidate();
    }

    @Override
    public void setLayoutStyle(int layoutStyle) {
        documentManager.setLayoutStyle(layoutStyle);
    }

    public void setLongPressEnabled(boolean enabled) {
        longPressEnabled = enabled;
    }

    @Override
    public void setReaderListener(ReaderListener readerListener) {
        if (readerListener == null) {
            this.readerListener = new DefaultReaderListener();
        } else {
            this.readerListener = readerListener;
        }
    }

    @Override
    public void setSpeed(int speed) {
        animView.setSpeed(speed);
    }

    @Override
    public void setTraditionalChineseEnable(boolean traditionalChineseEnabled) {
        this.traditionalChineseEnabled = traditionalChineseEnabled;
    }

    @Override
    public void setTtsListener(TtsListener ttsListener) {
        // Null is replaced with a fresh TtsListener, so prepareTts always has a listener to pass
        // to the controller.
        if (ttsListener == null) {
            this.ttsListener = new TtsListener();
        } else {
            this.ttsListener = ttsListener;
        }
    }

    @Override
    public void setTtsSpeed(String speed) {
        // Like applyFont, stops the controller and sets the current section again, so the section
        // is reapplied under the new speed.
        ttsController.setSpeed(speed);
        setTtsSection(getCurrentTtsSection());
    }

    @Override
    public void setVoicePlusType(int voicePlusType) {
        // Same pattern for the voice type: the current section is stopped and set again after the
        // change.
        ttsController.setVoiceType(voicePlusType);
        setTtsSection(getCurrentTtsSection());
    }

    public boolean getPageCurlCacheEnable() {
        return false;
    }

    @Override
    public List getCharsBetween(CharPosition from, int x, int y) {
        return documentManager.getCharsBetween(from, x, y);
    }

    @Override
    public void stop() {
        animView.abort();
    }

    @Override
    public void setTtsSection(TtsSection ttsSection) {
        // When isTtsMode is false, animation style 6 is requested first. The controller is then
        // stopped before the new section is set.
        if (!isTtsMode()) {
            setAnimStyle(6);
        }
        ttsController.stop();
        ttsController.setSection(ttsSection);
    }

    @Override
    public void onTtsProgress(int progress) {
        // animView is invalidated even with no current section. Progress counts characters from 1:
        // progress 1 maps to the section's char 0, and a null char ends the method.
        TtsSection currentTtsSection = getCurrentTtsSection();
        animView.postInvalidate();
        if (currentTtsSection == null) return;

        CharPosition charPosition = currentTtsSection.charAt(progress - 1);
        ReaderConfig readerConfig = documentManager.getReaderConfig();
        PageContent pageContent = documentManager.getPageContent();
        if (charPosition == null || readerConfig == null || pageContent == null)
            return;

        if (!TextUtils.equals(currentTtsSection.fontName, readerConfig.getFontName())) {
            setSelecting(false);
        } else if (pageContent.getVisibleLine() < charPosition.line) {
            setSelecting(false);
        }
    }

    @Override
    public void setBrightness(float brightness) {
        documentManager.setBrightness(brightness);
    }

    @Override
    public View getMainView() {
        return this;
    }
}
