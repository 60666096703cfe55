/*
 * Reads "pub" through PublicBean, then builds a SwitchBeanInfo only when pri holds a "switch"
 * object. Inside it, absent strings become "" and absent ints become 0.
 */
package com.tormedex.bean;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The reply to the soft-switch call (9000): pri's "switch" object, null when absent.
 */
public class Interface9000BeanInfo extends PublicBean<Interface9000BeanInfo> {

    public SwitchBeanInfo switchBeanInfo;

    @Override
    public Interface9000BeanInfo parseJSON(JSONObject json) {
        super.parseJSON(json);
        JSONObject pri = json == null ? null : json.optJSONObject("pri");
        JSONObject s = pri == null ? null : pri.optJSONObject("switch");
        // When pri or switch is missing, switchBeanInfo is not assigned, so it stays null on a new
        // object and callers must check it.
        if (s != null) {
            switchBeanInfo = new SwitchBeanInfo();
            switchBeanInfo.facebookUrl = s.optString("facebookUrl");
            switchBeanInfo.rechargeFeedbackUrl = s.optString("rechargeFeedbackUrl");
            // optInt falls back to 0, so an absent switchStatus, switchMode or switchOption reads
            // the same as one sent as 0.
            switchBeanInfo.switchStatus = s.optInt("switchStatus");
            switchBeanInfo.switchMode = s.optInt("switchMode");
            switchBeanInfo.switchOption = s.optInt("switchOption");
            switchBeanInfo.switchType = s.optString("switchType");
        }
        return this;
    }

    /** The switches; switchType "2" turns the switch type on. */
    public static class SwitchBeanInfo implements Serializable {
        public String facebookUrl;
        public String rechargeFeedbackUrl;
        public int switchStatus;
        public int switchMode;
        public int switchOption;
        public String switchType;
    }
}
