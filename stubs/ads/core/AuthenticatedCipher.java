// Stand-in for the Google Mobile Ads SDK's copy of Tink's Aead, decrypting side.
package ads.core;

import java.security.GeneralSecurityException;

public interface AuthenticatedCipher {
    byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
}
