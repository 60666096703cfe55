// Stand-in for the Google Mobile Ads SDK's copy of ExoPlayer's Util: device facts and PCM helpers.
package ads.core;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioFormat;
import android.os.Build;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final String MANUFACTURER = Build.MANUFACTURER;
    public static final String DEVICE = Build.DEVICE;
    public static final String MODEL = Build.MODEL;

    private Util() {}

    /** The PCM encoding for a sample size in bits; invalid for other sizes. */
    public static int getPcmEncoding(int bitsPerSample) {
        switch (bitsPerSample) {
            case 8:
                return AudioFormat.ENCODING_PCM_8BIT;
            case 16:
                return AudioFormat.ENCODING_PCM_16BIT;
            case 24:
                return AudioFormat.ENCODING_PCM_24BIT_PACKED;
            case 32:
                return AudioFormat.ENCODING_PCM_32BIT;
            default:
                return AudioFormat.ENCODING_INVALID;
        }
    }

    public static Format getPcmFormat(int pcmEncoding, int channelCount, int sampleRate) {
        return new FormatBuilder().setSampleMimeType("audio/raw").setPcmEncoding(pcmEncoding)
                .setChannelCount(channelCount).setSampleRate(sampleRate).build();
    }

    public static boolean isTv(Context context) {
        UiModeManager uiMode = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiMode != null && uiMode.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
