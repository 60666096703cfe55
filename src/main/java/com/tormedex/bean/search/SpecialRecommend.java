/*
 * Topic recommendation block: left and right titles plus a list of SpecialRecommendItem read from
 * "subject_recommend". Null input leaves the fields unchanged, and the method still returns this.
 */
package com.tormedex.bean.search;

import com.tormedex.bean.PublicBean;

import java.util.List;

import org.json.JSONObject;

import app.prefs.JsonListParser;

/**
 * 专题推荐
 */
public class SpecialRecommend extends PublicBean<SpecialRecommend> {

    /**
     * Not assigned by parseJSON; only callers set it.
     */
    public int index;

    //左标题
    private String left_title;

    //右标题
    private String right_title;

    // 专题推荐list
    private List<SpecialRecommendItem> subject_recommend;


    public SpecialRecommend() {
    }

    public String getLeft_title() {
        return left_title;
    }

    public String getRight_title() {
        return right_title;
    }

    public List<SpecialRecommendItem> getSubjectRecommend() {
        return subject_recommend;
    }

    @Override
    public SpecialRecommend parseJSON(JSONObject jsonObject) {
        super.parseJSON(jsonObject);
        if (jsonObject != null) {
            this.right_title = jsonObject.optString("right_title");
            this.left_title = jsonObject.optString("left_title");
            // A missing key passes null to JsonListParser.parseSpecialRecommendItems.
            this.subject_recommend = JsonListParser.parseSpecialRecommendItems(jsonObject.optJSONArray("subject_recommend"));
        }
        return this;
    }
}
