/*
 * Parses a shelf recommendation response into a status part and a list of book details, keeping
 * only books not yet stored locally. parseJSON reads "pub" into a PublicResBean and then walks the
 * "pri" books array. It looks up every bookId in BookDatabase, so parsing does one database lookup
 * per book. The cursor, ContentValues and JSON conversions all return null.
 */
package com.tormedex.bean;

import app.glide.AppConfig;

import android.content.ContentValues;
import android.database.Cursor;

import com.iss.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.prefs.BookDatabase;

/**
 * 书架推荐书籍详情列表
 */
public class ShelfRcbBooksInfo extends BaseBean<ShelfRcbBooksInfo> {

    public PublicResBean publicResBean;
    public List<BookDetailInfoResBean> books;


    public boolean isSuccess() {
        // Status "0" means success. A missing "pub" object leaves publicResBean null, which counts
        // as failure.
        return publicResBean != null && publicResBean.getStatus().equals("0");
    }

    public boolean isContailBooks() {
        // books can be an empty non-null list when every recommended book is already on the
        // device.
        return books != null && books.size() > 0;
    }

    @Override
    public ShelfRcbBooksInfo cursorToBean(Cursor cursor) {
        return null;
    }

    @Override
    public ShelfRcbBooksInfo parseJSON(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        JSONObject jsonPubObj = jsonObject.optJSONObject("pub");
        if (jsonPubObj != null) {
            publicResBean = new PublicResBean();
            publicResBean.parseJSON(jsonPubObj);

        }

        JSONObject jsonPriObj = jsonObject.optJSONObject("pri");

        if (jsonPriObj != null) {
            JSONArray bookArray = jsonPriObj.optJSONArray("books");
            if (bookArray != null && bookArray.length() > 0) {
                // The list is created only for a non-empty array, so books stays null when "pri"
                // or its "books" array is missing or empty.
                books = new ArrayList<>();
                for (int i = 0; i < bookArray.length(); i++) {
                    BookDetailInfoResBean bookRes = new BookDetailInfoResBean();
                    bookRes.parseJSON(bookArray.optJSONObject(i));
                    // 仅保留尚未存在于本地的书籍
                    if (BookDatabase.findBook(AppConfig.getAppContext(), bookRes.bookId) == null) {
                        books.add(bookRes);
                    }
                }
            }


        }
        return this;
    }

    @Override
    public ContentValues beanToValues() {
        return null;
    }

    @Override
    public JSONObject toJSON() {
        return null;
    }


}
