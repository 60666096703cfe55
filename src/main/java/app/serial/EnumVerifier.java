/*
 * Treats an enum number as in range exactly when zzjd.zzb returns non-null for it, through one
 * shared INSTANCE.
 */
package app.serial;

import com.google.android.gms.internal.play_billing.zzjd;

public final class EnumVerifier implements Internal.EnumVerifier {
    public static final Internal.EnumVerifier INSTANCE = new EnumVerifier();

    @Override
    public final boolean isInRange(int number) {
        return zzjd.zzb(number) != null;
    }
}
