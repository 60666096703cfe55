// Stand-in for the Google Mobile Ads SDK's copy of Tink's HMAC: javax.crypto HMAC with the tag cut to a given size.
package ads.core;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HmacVerifier implements MacVerifier {
    private final SecretKeySpec key;
    private final String algorithm;
    private final int tagSize;

    /** For example "HmacSHA256" with a 16-byte tag. */
    public HmacVerifier(String algorithm, byte[] key, int tagSize) {
        this.key = new SecretKeySpec(key, algorithm);
        this.algorithm = algorithm;
        this.tagSize = tagSize;
    }

    private byte[] computeMac(byte[] data) throws GeneralSecurityException {
        Mac mac = Mac.getInstance(algorithm);
        mac.init(key);
        return Arrays.copyOf(mac.doFinal(data), tagSize);
    }

    @Override
    public void verify(byte[] tag, byte[] data) throws GeneralSecurityException {
        if (!MessageDigest.isEqual(computeMac(data), tag)) {
            throw new GeneralSecurityException("invalid MAC");
        }
    }
}
