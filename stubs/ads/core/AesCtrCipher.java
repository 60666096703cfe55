// Stand-in for the Google Mobile Ads SDK's copy of Tink's AES-CTR cipher: javax.crypto AES/CTR, the IV before the ciphertext.
package ads.core;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Unlike Tink, this stub checks neither key size nor IV size (12 to 16 bytes) when built.
 */
public final class AesCtrCipher implements BlockCipherEngine {
    private final SecretKeySpec key;
    private final int ivSize;

    public AesCtrCipher(byte[] key, int ivSize) {
        this.key = new SecretKeySpec(key, "AES");
        this.ivSize = ivSize;
    }

    @Override
    public byte[] decrypt(byte[] ciphertext) throws GeneralSecurityException {
        if (ciphertext.length < ivSize) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        byte[] iv = Arrays.copyOf(Arrays.copyOf(ciphertext, ivSize), 16);
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
        return cipher.doFinal(ciphertext, ivSize, ciphertext.length - ivSize);
    }
}
