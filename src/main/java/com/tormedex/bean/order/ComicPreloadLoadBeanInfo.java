/*
 * Reads the "pri" object of a response into a book id, a list of non-empty "cdns" strings, pay-dex
 * URL and time strings, a preload count and a list of chapter entries. The cdns list is built
 * before the chapter array is read, because every chapter's parseJSON gets that same list, or null
 * when "cdns" is absent. After parsing, the URL and time are passed to the PayDexManager
 * singleton.
 */
package com.tormedex.bean.order;

import paydex.PayDexManager;

import android.text.TextUtils;

import com.tormedex.bean.PublicBean;
import com.dzorder.netbean.ComicPayOrderChapterBeanInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 漫画预加载信息，读取 "pri" 中的 book_id、cdns、paydex_url、paydex_time、preload_num、chapter_info
 */
public class ComicPreloadLoadBeanInfo extends PublicBean {

    public String bookId;

    public List<String> cdns;
    public String payDexUrl;
    public String payDexTime;

    public Integer preloadNum;  // 请求预加载的data
    public ArrayList<ComicPayOrderChapterBeanInfo> chapterInfos;  // 预加载的data

    @Override
    public String toString() {
        return "bookId:" + bookId + ",chapterInfos:" + chapterInfos + ",preloadNum:" + preloadNum;
    }

    @Override
    public ComicPreloadLoadBeanInfo parseJSON(JSONObject jsonObject) {

        super.parseJSON(jsonObject);

        // With no "pri" object, only the base parse runs: every field here stays unset and
        // PayDexManager is not called.
        JSONObject jsonObjectPri = jsonObject.optJSONObject("pri");

        if (jsonObjectPri == null) {
            return this;
        }

        bookId = jsonObjectPri.optString("book_id");
        // Falls back to 1 when "preload_num" is missing or not numeric.
        preloadNum = jsonObjectPri.optInt("preload_num", 1);

        payDexUrl = jsonObjectPri.optString("paydex_url");
        payDexTime = jsonObjectPri.optString("paydex_time");

        // Only non-empty strings are kept. cdns stays null when the key is absent, and is an empty
        // list when the array has no usable entries.
        JSONArray cdnsArr = jsonObjectPri.optJSONArray("cdns");
        if (cdnsArr != null) {
            cdns = new ArrayList<>();
            int len = cdnsArr.length();
            for (int i = 0; i < len; i++) {
                String videoJson = cdnsArr.optString(i);
                if (!TextUtils.isEmpty(videoJson)) {
                    cdns.add(videoJson);
                }
            }
        }

        JSONArray chapterArr = jsonObjectPri.optJSONArray("chapter_info");
        if (chapterArr != null) {
            chapterInfos = new ArrayList<>();
            int len = chapterArr.length();
            for (int i = 0; i < len; i++) {
                // Array items that are not JSON objects are skipped, so chapterInfos can be
                // shorter than the array.
                JSONObject chapterItem = chapterArr.optJSONObject(i);
                if (chapterItem != null) {
                    ComicPayOrderChapterBeanInfo comicPayOrderChapterBeanInfo = new ComicPayOrderChapterBeanInfo();
                    // The value returned by parseJSON replaces the new instance, and that returned
                    // value is what gets stored.
                    comicPayOrderChapterBeanInfo = comicPayOrderChapterBeanInfo.parseJSON(chapterItem, cdns);
                    chapterInfos.add(comicPayOrderChapterBeanInfo);
                }
            }
        }
        // Runs on every parse that found "pri", even when both values are empty strings because
        // their keys were missing.
        PayDexManager.getInstance().updatePayDex(payDexUrl, payDexTime);
        return this;
    }

}
