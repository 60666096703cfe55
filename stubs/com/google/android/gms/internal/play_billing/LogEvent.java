// Stand-in for the Play Billing Library's top-level log event message.
package com.google.android.gms.internal.play_billing;

import app.serial.GeneratedMessageLite;

public final class LogEvent extends GeneratedMessageLite {
    private static final LogEvent DEFAULT = new LogEvent();

    public static LogEvent getDefaultInstance() {
        return DEFAULT;
    }

    public void setHashing(EventHashing hashing) {
        set(1, hashing);
    }

    public void setMessage(CallLog call) {
        set(2, call);
    }

    public void setList(DetailLogList list) {
        set(3, list);
    }

    public void setField(EventField4 field) {
        set(4, field);
    }

    public void setField(EventField5 field) {
        set(5, field);
    }

    public void setField(EventField6 field) {
        set(6, field);
    }
}
