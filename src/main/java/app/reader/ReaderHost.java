package app.reader;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.tormedex.reader.model.AkDocInfo;
import com.tormedex.reader.model.DzSelection;

import i1.ReaderAnim;
import i1.Resolver;

import java.util.List;

import o1.ReaderListener;
import o1.TtsListener;

import p1.CharPosition;
import p1.LinePosition;
import p1.TtsSection;

/**
 * 阅读宿主接口
 */
public interface ReaderHost {

    /** 宿主 Context */
    Context getContext();

    /** 外部监听 */
    ReaderListener getReaderListener();

    /** 宿主 View */
    View getMainView();

    /** 设置外部监听 */
    void setReaderListener(ReaderListener listener);

    /** 加载书籍 */
    void loadDocument(AkDocInfo docInfo);

    /** 释放并关闭 */
    void closeReader();

    /** 重置 */
    void resetReader();

    /** 重新加载内容 */
    void reloadContent();

    /** 应用字体配置 */
    void applyFont(String content, String format);

    /** 设置排版样式 */
    void setLayoutStyle(int style);

    /** 暂停 */
    void pause();

    /** 停止 */
    void stop();

    /** 释放资源 */
    void releaseResources();

    /** 释放宿主 */
    void releaseReader();

    /** 打开设置 */
    void openSettings();

    /** 创建选区 */
    DzSelection createSelection(CharPosition ch);

    /** 高亮选区 */
    void showHighlight(DzSelection sel);

    /** 停止朗读，恢复保存的翻页样式 */
    void stopTts();

    /** 是否允许长按 */
    boolean getLongPressEnabled();

    /** 是否正在选择文本 */
    boolean isSelecting();

    /** 显示选区操作菜单 */
    void showSelectionPopup(DzSelection sel);

    /** 翻页模式开关 */
    boolean switchPageMode(boolean paged);

    /** 设置页面动效类型 */
    void setAnimStyle(int style);

    /** 章节尾部 View */
    void setChapterEndView(View view);

    /** TTS 当前朗读小节 */
    TtsSection getCurrentTtsSection();

    /**
     * Counterpart of getCurrentTtsSection.
     */
    void setTtsSection(TtsSection sec);

    /** 设置朗读监听 */
    void setTtsListener(TtsListener listener);

    /** 开始朗读 */
    void startTts();

    /** 判断当前是否在朗读 */
    boolean isTtsPlaying();

    /** 设置朗读音色 */
    void setVoicePlusType(int type);

    /** 设置朗读语速 */
    void setSpeed(int speed);

    /** 设置朗读语速（字符串） */
    void setTtsSpeed(String speed);

    /** 设置繁体开关 */
    void setTraditionalChineseEnable(boolean enable);

    /** 朗读进度：朗读小节中读到的字，翻到它所在的页 */
    void onTtsProgress(int progress);

    /** 设置颜色风格 */
    void setColorStyle(int colorStyle);

    /** 设置版权图片 */
    void setCopyrightImg(Bitmap img);

    /** 清除选中文字 */
    void clearSelectedChars();

    /** 获取选中文字 */
    List<CharPosition> getSelectedChars();

    /** 设置广告 View */
    void setAdView(View view);

    /** 触发重新渲染 */
    void refreshView();

    /** 从该位置准备朗读，返回朗读状态 */
    int prepareTts(LinePosition position);
    /** 获取翻页动画 */
    ReaderAnim getReaderAnim();
    /** 获取阅读器容器 */
    Resolver getReaderContainer();
    /** 获取渲染管理器 */
    k1.RenderManager getRenderManager();
    /** 触屏位置 查找字符*/
    CharPosition getCharAt(int x, int y);
    /** 查找字符对应界面展示文字   */
    String getCharText(CharPosition c);
    /** 主动刷新界面*/
    void postInvalidate();
    /** 是否处于朗读翻页样式（6） */
    boolean isTtsMode();
    /** 根据起止字符创建选区 */
    DzSelection createSelectionRange(CharPosition start, CharPosition end);
    /** 获取选区首尾字符 */
    CharPosition[] getSelectionBounds(DzSelection sel);

    boolean isFontAvailable(String t);

    void setBrightness(float brightness);

    TtsSection getSectionByIndexOf(int index);

    /**
     * SelectionPopup treats null as no document only in mode 2; in mode 1 the value reaches the
     * listener unchecked.
     */
    AkDocInfo getDocument();

    /**
     * SelectionPopup compares this with CharPosition top and bottom, so it must share their coordinate
     * space. Half of it is the popup's fallback y position.
     */
    int getViewHeight();

    void invalidateLayout();

    void relayout();

    /**
     * SelectionPopup centers the popup against this width.
     */
    int getViewWidth();

    List<CharPosition> getCharsBetween(CharPosition from, int x, int y);

    /** 是否有选中文字 */
    boolean isSelectionActive();

    /** 当前翻页样式下是否响应长按 */
    boolean isLongPressAllowed();

    TtsSection findSection(CharPosition chapterPos, boolean fromChar);

    List<CharPosition> getCharsFrom(CharPosition from);

    boolean isCharVisible(CharPosition c);

}
