package billing.internal;

/**
 * Empty abstract base with no members or behaviour of its own.
 */
public abstract class BillingBase {
}
