/*
 * Single-method function that maps a TransformInput to an arbitrary Object result.
 */
package app.serial;

import com.google.android.gms.internal.play_billing.TransformInput;

public interface Transformer {
   Object apply(TransformInput input);
}
