package app.prefs;

import android.content.Context;

/**
 * The build the client was made from, sent to the server as "svnVer_<revision>".
 */
public final class ClientAgentInfo {

    /** The source revision of this build. */
    private static final String SVN_VERSION = "1";
    private static final ClientAgentInfo INSTANCE = new ClientAgentInfo();

    private ClientAgentInfo() {
    }

    public static ClientAgentInfo getInstance(Context context) {
        return INSTANCE;
    }

    public String getSvnVersion() {
        return SVN_VERSION;
    }
}
