// Stand-in for the Google Mobile Ads SDK's copy of Tink's Bytes.
package ads.core;

import java.io.ByteArrayOutputStream;

public final class ByteArrays {
    private ByteArrays() {}

    public static byte[] concat(byte[]... chunks) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] chunk : chunks) {
            out.writeBytes(chunk);
        }
        return out.toByteArray();
    }
}
