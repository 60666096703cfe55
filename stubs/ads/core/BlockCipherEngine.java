// Stand-in for the Google Mobile Ads SDK's copy of Tink's IndCpaCipher, decrypting side.
package ads.core;

import java.security.GeneralSecurityException;

public interface BlockCipherEngine {
    byte[] decrypt(byte[] ciphertext) throws GeneralSecurityException;
}
