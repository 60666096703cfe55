package com.tormedex.bean;

import java.io.Serializable;

/**
 * A pushed message, handed to the page it opens under the "noti" key of the "FCM" extra.
 * isSystemPush "2" marks a message the system showed by itself.
 */
public class CloudyNotication implements Serializable {

    public String messageId;
    public String type;
    public String userType;
    public String notiTitle;
    public String content;
    public String pushTime;
    public String identity;
    public String isSystemPush;
    public String actionParam;

    public String getMessageId() {
        return messageId;
    }

    public String getType() {
        return type;
    }

    public String getUserType() {
        return userType;
    }

    public String getNotiTitle() {
        return notiTitle;
    }

    public String getContent() {
        return content;
    }

    public String getPushTime() {
        return pushTime;
    }

    public String getIdentity() {
        return identity;
    }

    public String getIsSystemPush() {
        return isSystemPush;
    }

    public String getActionParam() {
        return actionParam;
    }

    @Override
    public String toString() {
        return "CloudyNotication{messageId=" + messageId + ", type=" + type + ", title=" + notiTitle
                + ", identity=" + identity + ", isSystemPush=" + isSystemPush + ", actionParam=" + actionParam + "}";
    }
}
