package app.prefs;

/**
 * The user agent the system's HTTP stack sends for this app.
 */
public final class UserAgentHelper {

    private UserAgentHelper() {
    }

    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }
}
