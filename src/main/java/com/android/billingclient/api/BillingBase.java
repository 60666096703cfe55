/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.android.billingclient.api;

public abstract class BillingBase {
}
