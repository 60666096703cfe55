package com.tormedex.database.bean;

/**
 * A book on the local shelf (a row of the book table).
 */
public class BookInfo {

    public String bookid;
    public String bookname;
    public String author;
    public String coverurl;
    /** 1 for a built-in book the app put on the shelf itself. */
    public int isdefautbook;
}
