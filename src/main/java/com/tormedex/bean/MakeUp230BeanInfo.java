/*
 * Parses the init reply. After PublicBean reads "pub", the pri object's parts are handed to their
 * own parsers, or small holders are filled inline. adInfo is kept as JSON text and also expanded
 * into rewardAdInfoList.
 */
package com.tormedex.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The init reply (230). Each part is null when the reply has none: "register", "buildInfo",
 * "ocpcBook", "updateApp", "logoPicture", "awardAccount", "payDex", "mainTab" {tabJson},
 * "readLabel" {readLabeJson}, "pushCount" {newUserCount}; "adInfo" is the list of ad places
 * ({position, advertisingUnitId}), kept as its JSON text too; "subscribeInfo" is the JSON text
 * of the subscriptions offered at start.
 */
public class MakeUp230BeanInfo extends PublicBean<MakeUp230BeanInfo> {

    public RegisterBean registerBean;
    public BuildInfoBeanInfo buildInfoBeanInfo;
    public OCPCBookBean mOCPCBookBean;
    public UpdateAppBean updateAppBean;
    public LogoPictureBean logoPictureBean;
    public AwardAcountBeanInfo awardAcountBeanInfo;
    public PayDexBeanInfo payDexBeanInfo;
    public MainTabBeanInfo mainTabBeanInfo;
    public ReadLabelBeanInfo readLabelBeanInfo;
    public PushCountVo pushCountVo;
    public String adInfo;
    /**
     * Starts empty and is only appended to by parseJSON, never cleared.
     */
    public List<RewardAdInfo> rewardAdInfoList = new ArrayList<>();
    public String subscribeInfo;

    @Override
    public MakeUp230BeanInfo parseJSON(JSONObject json) {
        super.parseJSON(json);
        JSONObject pri = json == null ? null : json.optJSONObject("pri");
        if (pri == null) {
            // Without pri, only publicBean is set: every part stays null, the list stays empty and
            // subscribeInfo stays null.
            return this;
        }
        JSONObject part = pri.optJSONObject("register");
        // Each of these parts is set to null when its key is absent or is not an object.
        registerBean = part == null ? null : new RegisterBean().parseJSON(part);
        part = pri.optJSONObject("buildInfo");
        buildInfoBeanInfo = part == null ? null : new BuildInfoBeanInfo().parseJSON(part);
        part = pri.optJSONObject("ocpcBook");
        mOCPCBookBean = part == null ? null : new OCPCBookBean().parseJSON(part);
        part = pri.optJSONObject("updateApp");
        updateAppBean = part == null ? null : new UpdateAppBean().parseJSON(part);
        part = pri.optJSONObject("logoPicture");
        logoPictureBean = part == null ? null : new LogoPictureBean().parseJSON(part);
        part = pri.optJSONObject("awardAccount");
        awardAcountBeanInfo = part == null ? null : new AwardAcountBeanInfo().parseJSON(part);
        // Only the key's presence is checked, with any value type; nothing inside payDex is read.
        payDexBeanInfo = pri.has("payDex") ? new PayDexBeanInfo() : null;
        part = pri.optJSONObject("mainTab");
        // mainTab, readLabel and pushCount are assigned only when present, so an absent part
        // leaves the field as it was, which is null on a new object.
        if (part != null) {
            mainTabBeanInfo = new MainTabBeanInfo();
            mainTabBeanInfo.tabJson = part.optString("tabJson");
        }
        part = pri.optJSONObject("readLabel");
        if (part != null) {
            readLabelBeanInfo = new ReadLabelBeanInfo();
            readLabelBeanInfo.readLabeJson = part.optString("readLabeJson");
        }
        part = pri.optJSONObject("pushCount");
        if (part != null) {
            pushCountVo = new PushCountVo();
            // An absent newUserCount reads 0.
            pushCountVo.newUserCount = part.optInt("newUserCount");
        }
        JSONArray ads = pri.optJSONArray("adInfo");
        if (ads != null) {
            // The whole array is kept as compact JSON text, including elements that the loop below
            // skips.
            adInfo = ads.toString();
            for (int i = 0; i < ads.length(); i++) {
                JSONObject ad = ads.optJSONObject(i);
                // Non-object elements are skipped. For [{"position":6,"advertisingUnitId":"u1"},
                // 3], adInfo keeps both elements but the list gets one entry.
                if (ad != null) {
                    RewardAdInfo info = new RewardAdInfo();
                    // An absent position reads 0, which is not among the positions 6, 8 and 9
                    // listed on RewardAdInfo.
                    info.position = ad.optInt("position");
                    info.advertisingUnitId = ad.optString("advertisingUnitId");
                    rewardAdInfoList.add(info);
                }
            }
        }
        // With pri present, an absent subscribeInfo becomes "".
        subscribeInfo = pri.optString("subscribeInfo");
        return this;
    }
}
