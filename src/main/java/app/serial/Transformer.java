package app.serial;

/**
 * A single-method function that maps one input to one result.
 */
public interface Transformer {
   Object apply(com.google.android.gms.internal.play_billing.wre_2 input);
}
