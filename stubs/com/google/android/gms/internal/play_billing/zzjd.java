// Stand-in for the Play Billing Library's log enum of failure reasons; a reason's number is its position.
package com.google.android.gms.internal.play_billing;

public enum zzjd {
    SERVICE_CONNECTION_NOT_READY,
    EMPTY_PRODUCT_TYPE;

    /** The reason with that number, or null when there is none. */
    public static zzjd zzb(int number) {
        return number >= 0 && number < values().length ? values()[number] : null;
    }
}
