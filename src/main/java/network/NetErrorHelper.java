package network;

import android.content.Context;

import com.ishugui.R;

import app.prefs.NetworkUtils;
import toast.ToastUtils;

/**
 * Tells the user that a server call brought nothing back: offline, or the server is out of reach.
 */
public final class NetErrorHelper {

    private NetErrorHelper() {
    }

    public static void onRequestError(Context context) {
        ToastUtils.showRes(NetworkUtils.isConnected(context) ? R.string.net_error_server : R.string.net_error_offline);
    }
}
