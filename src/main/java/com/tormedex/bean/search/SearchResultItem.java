/*
 * One entry of a search result list. The "result_type" string decides how "item" is read: one book
 * object for 1, an array of books for 2, an array of strings for 3, a SowingBook object for 4, a
 * SpecialRecommend object for 5. Only the field for the matching type is filled; the others stay
 * null, and any other type fills none of them.
 */
package com.tormedex.bean.search;

import com.tormedex.bean.PublicBean;
import com.tormedex.bean.SimpleBookInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.prefs.JsonListParser;

/**
 * 搜索结果项
 */
public class SearchResultItem extends PublicBean<SearchResultItem> {

    private SimpleBookInfo simpleBookInfo;

    // result_type 1 书
    // 2 横滑书list
    // 3 搜索热词
    // 4 轮播书(轮播图+横滑书list)
    private String resultType;

    // 横滑书list
    // result_type  等于2时生效
    private List<SimpleBookInfo> bookRecommends;
    /**
     * 搜索热词
     * result_type 等于3时生效
     */
    private ArrayList<String> hotKeys;

    /**
     * 轮播书
     * result_type 等于4时生效
     */
    private SowingBook sowingBook;

    /**
     * 专题推荐
     * result_type 等于5时生效
     */
    private SpecialRecommend specialRecommend;

    public SearchResultItem() {
    }

    public SimpleBookInfo getSimpleBookInfo() {
        return simpleBookInfo;
    }

    public String getResultType() {
        return resultType;
    }

    /**
     * The is* checks compare strings exactly, so a type such as "01" or " 1" matches none of them.
     */
    public boolean isBook() {
        return "1".equals(this.resultType);
    }

    public boolean isHorizontalBookRecommend() {
        return "2".equals(this.resultType);
    }

    public boolean isHotKey() {
        return "3".equals(this.resultType);
    }

    public boolean isSowingBook() {
        return "4".equals(this.resultType);
    }

    public boolean isSpecialRecommend() {
        return "5".equals(this.resultType);
    }

    public List<SimpleBookInfo> getBookRecommends() {
        return bookRecommends;
    }

    public SowingBook getSowingBook() {
        return sowingBook;
    }

    public SpecialRecommend getSpecialRecommend() {
        return specialRecommend;
    }

    public ArrayList<String> getHotKeys() {
        return hotKeys;
    }

    @Override
    public SearchResultItem parseJSON(JSONObject jsonObject) {
        super.parseJSON(jsonObject);
        if (jsonObject != null) {
            // A missing key gives "", which matches no branch below.
            this.resultType = jsonObject.optString("result_type");
            if (this.isBook()) {
                JSONObject itemJsonObject = jsonObject.optJSONObject("item");
                // For type 1 a SimpleBookInfo is always created, even when "item" is absent or not
                // an object; its parseJSON then receives null.
                simpleBookInfo = new SimpleBookInfo();
                simpleBookInfo.parseJSON(itemJsonObject);
            }

            // These are separate ifs, but each tests a different exact value, so at most one
            // branch runs.
            if (this.isHorizontalBookRecommend()) {
                bookRecommends = JsonListParser.parseSimpleBookInfos(jsonObject.optJSONArray("item"));
            }

            if (this.isHotKey()) {
                hotKeys = JsonListParser.parseStrings(jsonObject.optJSONArray("item"));
            }

            if (this.isSowingBook()) {
                sowingBook = new SowingBook();
                sowingBook.parseJSON(jsonObject.optJSONObject("item"));
            }

            if (this.isSpecialRecommend()) {
                specialRecommend = new SpecialRecommend();
                specialRecommend.parseJSON(jsonObject.optJSONObject("item"));
            }
        }
        return this;
    }
}
