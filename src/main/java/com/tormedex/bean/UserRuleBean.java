/*
 * Compares rule types sent by the server with user action codes kept in UserPrefs, and holds a
 * pop-up URL. parseJSON replaces ruleList with the "ruleType" of each element in "rule" and
 * resolves "url" through HostPrefs. conformRule returns true when any client action is also a
 * rule. Before checking, it either saves clientList to preferences as a comma-joined string or,
 * when clientList is null, loads it from there through getClientList. shouldWriteObj reports
 * whether an action code is not yet in the client list.
 */
package com.tormedex.bean;

import app.glide.AppConfig;

import android.text.TextUtils;

import com.tormedex.lib.utils.ALog;

import app.api.HostPrefs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.prefs.UserPrefs;

/**
 * 用户权限规则
 */
public class UserRuleBean extends PublicBean {
    private List<String> ruleList;//权限表

    private List<String> clientList;
    public String ruleH5Url = "";//弹窗地址

    /**
     * 检查规则符合
     */
    public boolean conformRule() {
        // Guards against conformRule running before parseJSON has supplied rules. With an empty
        // rule list the result is false.
        if (ruleList == null) ruleList = new ArrayList<>();
        if (clientList != null) {
            StringBuilder sb = new StringBuilder();
            for (int ii = 0; ii < clientList.size(); ii++) {
                sb.append(ii == 0 ? "" : ",").append(clientList.get(ii));
            }
            // Writes the list in the same form getClientList splits, so a list of "4" and "7" is
            // stored as "4,7".
            UserPrefs.getInstance(AppConfig.getAppContext()).setUserAction(sb.toString());
        } else {
            // getClientList assigns clientList, so the loop below never sees null.
            getClientList();
        }
        for (int ii = 0; ii < clientList.size(); ii++) {
            if (ruleList.contains(clientList.get(ii))) {
                return true;
            }
        }
        return false;
    }

    public List<String> getClientList() {
        // Loads only once, so later calls return the cached list even if preferences change. An
        // empty saved string gives an empty list.
        if (clientList == null) {
            clientList = new ArrayList<>();
            String clientStr = UserPrefs.getInstance(AppConfig.getAppContext()).getUserAction();
            if (!TextUtils.isEmpty(clientStr)) {
                // The saved string is comma-separated: ["1","13"] is saved as "1,13".
                for (String action : clientStr.split(",")) {
                    clientList.add(action);
                }
            }
        }
        ALog.d(clientList.toString());
        return clientList;
    }

    public List<String> getRuleList() {
        if (ruleList == null) ruleList = new ArrayList<>();
        return ruleList;
    }

    /**
     * 检查当前动作时候应该触发
     */
    public boolean shouldWriteObj(String flag) {
        // True when flag has not been recorded. With no saved actions, every flag returns true.
        return !getClientList().contains(flag);
    }


    @Override
    public UserRuleBean parseJSON(JSONObject json) {
        if (json == null) return null;
        JSONArray jsonArray = json.optJSONArray("rule");
        // An absent or empty "rule" array leaves any earlier ruleList untouched instead of
        // clearing it.
        if (jsonArray != null && jsonArray.length() > 0) {
            if (ruleList == null) {
                ruleList = new ArrayList<>();
            }
            ruleList.clear();
            for (int ii = 0; ii < jsonArray.length(); ii++) {
                JSONObject json_t = jsonArray.optJSONObject(ii);
                ruleList.add(json_t.optString("ruleType"));
            }
        }
        // Set even when no rule array was present. A missing "url" reaches resolveHost as an empty
        // string.
        ruleH5Url = HostPrefs.resolveHost(json.optString("url"));
        return this;
    }

}
