package p1;

import java.util.List;

/**
 * A stretch of the chapter read aloud as one utterance: a paragraph, or its tail from the char
 * where reading began. fontName is the typeface it was laid out with.
 */
public class TtsSection {

    public final int index;
    public final String fontName;
    public final String text;
    public final int start;
    private final List<CharPosition> chars;

    public TtsSection(int index, List<CharPosition> chars, String fontName) {
        this.index = index;
        this.chars = chars;
        this.fontName = fontName;
        StringBuilder sb = new StringBuilder();
        for (CharPosition c : chars) {
            c.appendTo(sb);
        }
        text = sb.toString();
        start = chars.get(0).offset;
    }

    /** The i-th char of the section, or null outside it. */
    public CharPosition charAt(int i) {
        return i >= 0 && i < chars.size() ? chars.get(i) : null;
    }
}
