package com.tormedex.reader.model;

/**
 * A chapter opened in the reader: its book and chapter, and the file that keeps its text.
 */
public class AkDocInfo {

    public String bookId;
    public String chapterId;
    public String chapterName;
    public String path;

    public AkDocInfo(String bookId, String chapterId, String chapterName, String path) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.path = path;
    }
}
