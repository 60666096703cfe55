// Stand-in for the Play Billing Library's log message of one call: type, field, number, options, chunk.
package com.google.android.gms.internal.play_billing;

import app.serial.GeneratedMessageLite;

public final class CallLog extends GeneratedMessageLite {
    private static final CallLog DEFAULT = new CallLog();

    public static CallLog getDefaultInstance() {
        return DEFAULT;
    }

    public void setType(zzjk type) {
        set(1, type);
    }

    public void setField(CallField field) {
        set(2, field);
    }

    public void setNumber(int number) {
        set(3, number);
    }

    public void setOptions(CallOptions options) {
        set(4, options);
    }

    public void setChunk(CallChunk chunk) {
        set(5, chunk);
    }
}
