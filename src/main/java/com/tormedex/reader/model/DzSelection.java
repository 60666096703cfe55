package com.tormedex.reader.model;

/**
 * An underline, or a note when it has note text, over the chapter's chars from startPos to endPos
 * (both included).
 */
public class DzSelection {

    public String text;
    public String note;
    public long startPos;
    public long endPos;

    public DzSelection(String text, String note, long startPos, long endPos) {
        this.text = text;
        this.note = note;
        this.startPos = startPos;
        this.endPos = endPos;
    }
}
