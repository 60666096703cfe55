/*
 * Parses a recommendation response into a display type, an end flag, recommended books and tasks.
 * parseJSON reads the "pri" object only when isSuccess() reports success after the superclass
 * parse. isValid() then requires both a show type other than -1 and at least one parsed book. Each
 * book and task is built from one JSON element by its own nested Serializable class, and the outer
 * parser keeps coverUrls in step with the book list.
 */
package com.tormedex.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.prefs.ListUtils;

import parser.JsonArrayUtils;

public class ReCommandCommonBean extends PublicBean {

    /**
     * -1：非正常数据
     */
    public int showType = -1;
    /**
     * parseJSON sets this to -1 when "is_end" is missing, but it stays 0 if parsing never reaches
     * "pri".
     */
    public int is_end;// -1：非正常数据
    /**
     * Index i here matches index i in recommandBookBeans, because both lists are filled in the
     * same loop.
     */
    public ArrayList<String> coverUrls;
    /**
     * 推荐书籍
     */
    public ArrayList<ReCommandBookBean> recommandBookBeans;

    /**
     * Stays null when the response has no task array or the array is empty.
     */
    public ArrayList<ReTaskInfo> reTaskInfos;

    /**
     * A showType still at -1 means "show_type" was absent or the response failed. A null or empty
     * book list also makes the data unusable.
     */
    public boolean isValid() {
        return showType != -1 && !ListUtils.isEmpty(recommandBookBeans);
    }

    @Override
    public ReCommandCommonBean parseJSON(JSONObject obj) {
        // The superclass parses obj first, and the private part below is read only when
        // isSuccess() then returns true.
        super.parseJSON(obj);
        if (isSuccess()) {
            JSONObject priInfoJSON = obj.optJSONObject("pri");
            if (priInfoJSON != null) {
                showType = priInfoJSON.optInt("show_type", -1);
                is_end = priInfoJSON.optInt("is_end", -1);
                JSONArray bookArrays = priInfoJSON.optJSONArray("books");
                JSONArray taskArrays = priInfoJSON.optJSONArray("tasks");
                // Both lists are created only for a non-empty array, so with no books
                // recommandBookBeans and coverUrls stay null and isValid() returns false.
                if (bookArrays != null && bookArrays.length() > 0) {
                    recommandBookBeans = new ArrayList<>();
                    coverUrls = new ArrayList<>();
                    for (int i = 0; i < bookArrays.length(); i++) {
                        JSONObject json = bookArrays.optJSONObject(i);
                        // Elements that are not JSON objects are skipped, so the list may be
                        // shorter than the array.
                        if (json != null) {
                            ReCommandBookBean bean = new ReCommandBookBean().parseJson(json);
                            // The cover URL is added just before its bean, which keeps coverUrls
                            // and recommandBookBeans aligned index by index.
                            coverUrls.add(bean.coverUrl + "");
                            recommandBookBeans.add(bean);
                        }
                    }
                }

                if (taskArrays != null && taskArrays.length() > 0) {
                    reTaskInfos = new ArrayList<>();
                    for (int i = 0; i < taskArrays.length(); i++) {
                        JSONObject json = taskArrays.optJSONObject(i);
                        if (json != null) {
                            ReTaskInfo reTaskInfo = new ReTaskInfo().parseJson(json);
                            reTaskInfos.add(reTaskInfo);
                        }
                    }
                }
            }
        }
        return this;
    }

    /**
     * One recommended book. Any string field whose key is missing from the JSON becomes an empty
     * string through optString.
     */
    public static class ReCommandBookBean implements Serializable {

        /**
         * 推荐书籍Id
         */
        public String bookId;
        /**
         * 推荐书籍名称
         */
        public String bookName;

        /**
         * 封面图
         */
        public String coverUrl;
        public String authorName;
        /**
         * 推荐文案
         */
        public String recomTitle;
        /**
         * 推荐理由
         */
        public String recomTips;
        /**
         * 推荐内容
         */
        public String recomContent;

        public ArrayList<String> commentList;
        public ArrayList<String> tagList;

        public String chapterId;
        /**
         * 内容CDN地址
         */
        private String cdnUrl;

        private ArrayList<String> cdn_bakurl;

        public ReCommandBookBean() {
        }

        /**
         * Builds a fresh list with the primary CDN URL first, followed by the backup URLs in their
         * JSON order. An empty cdnUrl is left out, so the result can be empty but is never null.
         */
        public ArrayList<String> getContentCdnUrls() {
            ArrayList<String> backUrlList = new ArrayList<>();
            if (!TextUtils.isEmpty(cdnUrl)) {
                backUrlList.add(cdnUrl);
            }
            if (!ListUtils.isEmpty(cdn_bakurl)) {
                backUrlList.addAll(cdn_bakurl);
            }
            return backUrlList;
        }

        public ReCommandBookBean parseJson(JSONObject json) {
            if (json != null) {
                bookId = json.optString("book_id");
                bookName = json.optString("book_name");
                coverUrl = json.optString("cover_url");
                authorName = json.optString("author");
                recomTips = json.optString("recom_tips");
                recomTitle = json.optString("recom_title");
                recomContent = json.optString("recom_content");
                chapterId = json.optString("chapter_id");
                cdnUrl = json.optString("cdn_url");
                // Each of these three lists comes from JsonArrayUtils.parseStringList, which is
                // called with null when its key is missing.
                commentList = JsonArrayUtils.parseStringList(json.optJSONArray("comment_list"));
                tagList = JsonArrayUtils.parseStringList(json.optJSONArray("tag_list"));
                cdn_bakurl = JsonArrayUtils.parseStringList(json.optJSONArray("cdn_bakurl"));
            }
            return this;
        }
    }


    /**
     * One task entry. Each numeric field is -1 when its key is absent, while task_url falls back
     * to an empty string.
     */
    public static class ReTaskInfo implements Serializable {
        public int task_id;
        public int task_type;// 任务类型
        public String task_url;// 任务跳转地址
        public int taskAward;
        public int taskGrowth;


        /**
         * A null json leaves every field at its Java default, so the ints stay 0 rather than -1.
         */
        public ReTaskInfo parseJson(JSONObject json) {
            if (json != null) {
                task_id = json.optInt("task_id", -1);
                task_type = json.optInt("task_type", -1);
                task_url = json.optString("task_url");
                taskAward = json.optInt("task_award", -1);
                taskGrowth = json.optInt("task_growth", -1);

            }
            return this;
        }
    }
}
