package com.tormedex.bean;

/**
 * A book in a list (search results, recommendations): the server's book, read the same way.
 */
public class SimpleBookInfo extends BookDetailInfoResBean {
}
