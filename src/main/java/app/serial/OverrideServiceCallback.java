/*
 * Binder callback interface that delivers a single int result to its implementer.
 */
package app.serial;

import android.os.IInterface;

public interface OverrideServiceCallback extends IInterface {
   void onResult(int result);
}
