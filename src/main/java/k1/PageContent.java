package k1;

import java.util.ArrayList;
import java.util.List;

import p1.CharPosition;

/** One laid-out page: its chars in reading order. */
public class PageContent {

    public final int index;
    public final List<CharPosition> chars = new ArrayList<>();
    public boolean last;

    public PageContent(int index) {
        this.index = index;
    }

    /** The chapter line of the page's last char, -1 on an empty page. */
    public int getVisibleLine() {
        return chars.isEmpty() ? -1 : chars.get(chars.size() - 1).line;
    }

    public boolean isCharVisible(CharPosition c) {
        return !chars.isEmpty() && c.offset >= chars.get(0).offset && c.offset <= chars.get(chars.size() - 1).offset;
    }
}
