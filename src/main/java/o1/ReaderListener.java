package o1;

import com.tormedex.reader.model.AkDocInfo;

/** What the reader hands to the screen that hosts it. */
public interface ReaderListener {

    /** Whether the selection popup offers sharing. */
    boolean getShareSupport();

    /**
     * A button of the selection popup: action 1 underline, 2 share, 3 copy, 4 note, 5 remove the
     * underline; the chars from start to end (offsets in the chapter, both included).
     */
    void onPopClick(AkDocInfo doc, String text, String note, long start, long end, int action);

    /** A page turn went past the chapter's last page (direction 1) or its first (-1). */
    void onChapterEnd(AkDocInfo doc, int direction);

    /** The reader's height changed while its width stayed. */
    void onSizeException(int oldHeight, int newHeight);
}
