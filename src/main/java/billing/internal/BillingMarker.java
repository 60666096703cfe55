package billing.internal;

/**
 * Declares no methods, so implementers take on no required behaviour.
 */
public interface BillingMarker {
}
