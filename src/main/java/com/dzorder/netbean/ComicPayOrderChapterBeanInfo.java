package com.dzorder.netbean;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.List;

/**
 * A chapter handed out for preloading after it was paid: its text and the CDNs it is served from.
 */
public class ComicPayOrderChapterBeanInfo implements Serializable {

    public String chapterId;
    public String chapterName;
    public String content;
    public List<String> cdns;

    public ComicPayOrderChapterBeanInfo parseJSON(JSONObject json, List<String> cdns) {
        chapterId = json.optString("chapter_id");
        chapterName = json.optString("chapter_name");
        content = json.optString("content");
        this.cdns = cdns;
        return this;
    }
}
