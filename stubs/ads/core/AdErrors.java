// Stand-in for the Google Mobile Ads SDK's ad error factory.
package ads.core;

import com.google.android.gms.ads.internal.client.zze;

public final class AdErrors {
    private AdErrors() {}

    public static zze create(int code, String message, String domain) {
        return new zze(code, message, domain);
    }
}
