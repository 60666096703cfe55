// Stand-in for a Play Billing Library request callback type; no member of it is used.
package com.android.billingclient.api;

public interface TaskCallback {
}
