// Stand-in for the Play Billing Library's log message of a list of details and a count.
package com.google.android.gms.internal.play_billing;

import app.serial.GeneratedMessageLite;

public final class DetailLogList extends GeneratedMessageLite {
    private static final DetailLogList DEFAULT = new DetailLogList();

    public static DetailLogList getDefaultInstance() {
        return DEFAULT;
    }

    public void addItem(DetailLog item) {
        add(1, item);
    }

    public void setCount(long count) {
        set(2, count);
    }
}
