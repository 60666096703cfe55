package p1;

/** A laid-out char of the chapter and its box on the page, in view pixels. */
public class CharPosition extends LinePosition {

    public char ch;
    public float left;
    public float top;
    public float right;
    public float bottom;

    public CharPosition(char ch, int offset, int line, float left, float top, float right, float bottom) {
        this.ch = ch;
        this.offset = offset;
        this.line = line;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public void appendTo(StringBuilder sb) {
        sb.append(ch);
    }
}
