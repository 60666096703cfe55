/*
 * Holds one chapter reply parsed from JSON: the content text plus a status code that isSuccess and
 * isAccessDenied check.
 */
package app.glide;

import android.text.TextUtils;

import org.json.JSONObject;

public class ChapterResponse {

    /**
     * 服务端返回码
     */
    public int code;

    /**
     * 服务端信息
     */
    public String message;

    /**
     * 章节内容
     */
    public String content;

    public boolean hasContent() {
        return !TextUtils.isEmpty(content);
    }

    public boolean isAccessDenied() {
        return code == 2;
    }

    public boolean isSuccess() {
        return code == 1;
    }

    public ChapterResponse parseFrom(JSONObject json) {
        // A null object returns null and leaves the fields untouched; missing keys leave content
        // and message empty and code 0, which is neither success nor denied.
        if (json == null) {
            return null;
        }
        content = json.optString("chapter_content");
        code = json.optInt("response_code");
        message = json.optString("response_msg");
        return this;
    }
}
