/*
 * Declares an empty interface that adds no methods to its implementors.
 */
package com.android.billingclient.api;

public interface BillingMarker {
}
