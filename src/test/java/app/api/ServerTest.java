package app.api;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.UserPrefs;
import server.AppServer;

/** Starts the server stand-in and points the app at it, as AppRunner does. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected final Application app = RuntimeEnvironment.getApplication();
    protected AppServer server;
    protected ApiRequest api;

    @Before
    public void startServer() throws Exception {
        UserPrefs.prefs = null;
        server = new AppServer().start();
        HostPrefs.setHost(app, server.url(), false);
        HostPrefs.setOutsideHost(server.url());
        api = new ApiRequest(app);
    }

    @After
    public void stopServer() {
        server.stop();
        HostPrefs.setOutsideHost(null);
    }

    /** Registers the device (230) and keeps its user id, as the start-up does. */
    protected String register() throws Exception {
        String id = pri(api.fetchDeviceInfo("f0")).getJSONObject("register").getString("userId");
        UserPrefs.getInstance(app).saveUserId(id);
        return id;
    }

    /** The pri of a successful reply. */
    protected static JSONObject pri(String reply) throws Exception {
        assertEquals(reply, "0", status(reply));
        return new JSONObject(reply).getJSONObject("pri");
    }

    protected static String status(String reply) throws Exception {
        return new JSONObject(reply).getJSONObject("pub").getString("status");
    }
}
