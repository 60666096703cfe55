/*
 * Copies five text fields from a JSON object; absent keys become "". A null object leaves every
 * field as it was and still returns this, so calls can be chained.
 */
package com.tormedex.bean;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A book as the server describes it.
 */
public class BookDetailInfoResBean implements Serializable {

    public String bookId;
    public String bookName;
    public String author;
    public String coverWap;
    public String introduction;

    public BookDetailInfoResBean parseJSON(JSONObject json) {
        // Skipping a null object lets callers pass optJSONObject results straight in.
        if (json != null) {
            bookId = json.optString("bookId");
            bookName = json.optString("bookName");
            author = json.optString("author");
            coverWap = json.optString("coverWap");
            introduction = json.optString("introduction");
        }
        return this;
    }
}
