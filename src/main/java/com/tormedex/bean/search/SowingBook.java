/*
 * Carousel module data: left and right titles, a module id, and a list of SowingBookInfo read from
 * "book_recommend". Null input leaves all fields unchanged, and the method still returns this.
 */
package com.tormedex.bean.search;

import com.tormedex.bean.PublicBean;

import java.util.List;

import org.json.JSONObject;

import app.prefs.JsonListParser;

/**
 * 轮播书
 */
public class SowingBook extends PublicBean<SowingBook> {

    /**
     * Not touched by parseJSON; only callers set it.
     */
    public int index;

    //左标题
    private String leftTitle;

    //右标题
    private String rightTitle;

    // 轮播书籍list
    private List<SowingBookInfo> sowingBookInfos;

    //模块ID
    private String moduleId;

    public SowingBook() {
    }

    public String getLeftTitle() {
        return leftTitle;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public List<SowingBookInfo> getSowingBookInfos() {
        return sowingBookInfos;
    }

    @Override
    public SowingBook parseJSON(JSONObject jsonObject) {
        super.parseJSON(jsonObject);
        if (jsonObject != null) {
            this.rightTitle = jsonObject.optString("right_title");
            this.leftTitle = jsonObject.optString("left_title");
            this.moduleId = jsonObject.optString("module_id");
            // The same "book_recommend" key that RecommendBook parses as SimpleBookInfo is parsed
            // here as SowingBookInfo.
            this.sowingBookInfos = JsonListParser.parseSowingBookInfos(jsonObject.optJSONArray("book_recommend"));
        }
        return this;
    }
}
