// Stand-in for the Play Billing Library's log enum of call types; only its type is used.
package com.google.android.gms.internal.play_billing;

public enum zzjk {
}
