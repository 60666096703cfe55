/*
 * Splits a trailing tag off the input, recomputes the authenticated bytes and has the MacVerifier
 * check them before the BlockCipherEngine sees any ciphertext. The three fields are fixed at
 * construction, and decrypt reads them without changing them.
 */
package ads.core;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

/**
 * Verifies the MAC over the associated data, the ciphertext and the bit length of the associated
 * data, then decrypts the ciphertext.
 */
public final class AeadDecryptor implements AuthenticatedCipher {
    public final BlockCipherEngine cipher;

    public final MacVerifier mac;

    public final int tagSize;

    public AeadDecryptor(
            BlockCipherEngine cipher, MacVerifier mac, int tagSize) {
        this.cipher = cipher;
        this.mac = mac;
        this.tagSize = tagSize;
    }

    @Override
    public final byte[] decrypt(byte[] decodedBytes, byte[] additionalAuthenticatedData)
            throws GeneralSecurityException {
        // An input exactly tagSize long gives an empty ciphertext, which still goes through
        // verification.
        if (decodedBytes.length < tagSize) {
            throw new GeneralSecurityException("ciphertext too short");
        }

        byte[] encryptedData =
                Arrays.copyOfRange(decodedBytes, 0, decodedBytes.length - tagSize);
        byte[] tag =
                Arrays.copyOfRange(
                        decodedBytes, decodedBytes.length - tagSize, decodedBytes.length);

        // Null associated data counts as empty, so the length field becomes eight zero bytes.
        byte[] associatedData = additionalAuthenticatedData == null ? new byte[0] : additionalAuthenticatedData;
        // Example: 13 bytes of associated data give 104 bits, written big-endian as 00 00 00 00 00
        // 00 00 68.
        byte[] aadLengthInBits =
                Arrays.copyOf(
                        ByteBuffer.allocate(8).putLong(8 * (long) associatedData.length).array(),
                        8);

        byte[] tagInput = ByteArrays.concat(
                associatedData, encryptedData, aadLengthInBits);
        // Verification runs before decryption, so if verify throws, no plaintext is produced.
        mac.verify(tag, tagInput);
        return cipher.decrypt(encryptedData);
    }
}
