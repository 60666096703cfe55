// Stand-in for a Google Mobile Ads SDK ad web view role or type.
package ads.core;

import com.google.android.gms.internal.ads.zzbzx;

public interface AdMetadataHolder {
    zzbzx getAdMetadata();
}
