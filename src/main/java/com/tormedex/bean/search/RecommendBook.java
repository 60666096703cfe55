/*
 * Reads the "book_recommend" array under "pri" into a list of SimpleBookInfo, and "pub" into the
 * publicBean field inherited from PublicBean. super.parseJSON runs before the null check, so the
 * base class receives null input too.
 */
package com.tormedex.bean.search;

import com.tormedex.bean.PublicBean;
import com.tormedex.bean.PublicResBean;
import com.tormedex.bean.SimpleBookInfo;

import java.util.List;

import org.json.JSONObject;

import app.prefs.JsonListParser;

/**
 * 可能喜欢的书
 */
public class RecommendBook extends PublicBean<RecommendBook> {

    private List<SimpleBookInfo> recommendBooks;

    @Override
    public RecommendBook parseJSON(JSONObject jsonObject) {
        super.parseJSON(jsonObject);
        // Null input returns null; recommendBooks stays unset.
        if (jsonObject == null) {
            return null;
        }
        JSONObject joPubl = jsonObject.optJSONObject("pub");
        if (joPubl != null) {
            this.publicBean = new PublicResBean();
            this.publicBean.parseJSON(joPubl);
        }
        JSONObject object = jsonObject.optJSONObject("pri");
        if (object != null) {
            recommendBooks = JsonListParser.parseSimpleBookInfos(object.optJSONArray("book_recommend"));
        }
        return this;
    }

    public List<SimpleBookInfo> getRecommendBooks() {
        return recommendBooks;
    }

}
