// Stand-in for the Play Billing Library's log message of one detail: text, label, failure reason, count, length, order.
package com.google.android.gms.internal.play_billing;

import app.serial.GeneratedMessageLite;

public final class DetailLog extends GeneratedMessageLite {
    private static final DetailLog DEFAULT = new DetailLog();

    public static DetailLog getDefaultInstance() {
        return DEFAULT;
    }

    public void setText(String text) {
        set(1, text);
    }

    public void setLabel(String label) {
        set(2, label);
    }

    public void setKind(zzjd kind) {
        set(3, kind);
    }

    public void setCount(int count) {
        set(4, count);
    }

    public void setLength(int length) {
        set(5, length);
    }

    public void setOrder(int order) {
        set(6, order);
    }
}
