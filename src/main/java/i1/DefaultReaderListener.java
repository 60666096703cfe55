package i1;

import com.tormedex.reader.model.AkDocInfo;

import o1.ReaderListener;

/** The listener of a reader that no screen listens to: no sharing, and clicks go nowhere. */
public class DefaultReaderListener implements ReaderListener {

    @Override
    public boolean getShareSupport() {
        return false;
    }

    @Override
    public void onPopClick(AkDocInfo doc, String text, String note, long start, long end, int action) {
    }

    @Override
    public void onChapterEnd(AkDocInfo doc, int direction) {
    }

    @Override
    public void onSizeException(int oldHeight, int newHeight) {
    }
}
