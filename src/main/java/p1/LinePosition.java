package p1;

/** A place in the chapter's text: the char offset and the laid-out line it falls on. */
public class LinePosition {

    public int offset;
    public int line;
}
