// Stand-in for the Google Mobile Ads SDK's copy of Tink's Mac, verifying side.
package ads.core;

import java.security.GeneralSecurityException;

public interface MacVerifier {
    /** Returns normally only when the tag matches the data. */
    void verify(byte[] tag, byte[] data) throws GeneralSecurityException;
}
