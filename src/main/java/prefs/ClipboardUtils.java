package prefs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Base64;

import codec.ResponseCodec;

public final class ClipboardUtils {

    private ClipboardUtils() {
    }

    /** The text on the device's clipboard, or "" when it holds none. */
    public static String readClipboard(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = manager == null ? null : manager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString().trim();
    }

    /** The attribution the server matched (IPUA), sent Base64-encoded as its replies are. */
    public static String decode(String text) {
        return ResponseCodec.decode(text, Base64.DEFAULT);
    }
}
