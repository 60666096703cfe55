package app.serial;

import com.google.android.gms.internal.play_billing.zzjd;

public final class EnumVerifier implements FeatureChecker {
    public static final FeatureChecker INSTANCE = new EnumVerifier();

    @Override
    public final boolean isFeatureEnabled(int number) {
        // A number passes only when zzjd.zzb maps it to a non-null value.
        return zzjd.zzb(number) != null;
    }
}
