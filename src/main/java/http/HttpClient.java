package http;

import com.iss.httpclient.core.HttpRequestException;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.api.HostPrefs;
import app.prefs.SignUtil;

/**
 * The app's HTTP client. A server call is a POST of the request's JSON text to the host followed
 * by the call's code ("http://host/258"); the reply comes back as text. With addSign the body's
 * hash goes along in the "sign" header. Calls to other hosts go where HostPrefs routes them.
 */
public final class HttpClient {

    private static final HttpClient INSTANCE = new HttpClient();
    private static final int CONNECT_TIMEOUT = 10000;
    private static final int READ_TIMEOUT = 15000;

    private HttpClient() {
    }

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    /** The tag names the call for whoever tracks it; nothing here uses it. */
    public String post(String host, String code, Map root, boolean addSign, Object tag) throws HttpRequestException {
        String body = new JSONObject(root).toString();
        return send(host + code, body, addSign ? SignUtil.sign(body) : null);
    }

    /** A plain GET of the URL; the flag and the tag are the caller's, nothing here uses them. */
    public String get(String url, boolean flag, Object tag) throws HttpRequestException {
        return send(url, null, null);
    }

    private String send(String url, String body, String sign) throws HttpRequestException {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(HostPrefs.route(url)).openConnection();
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            if (sign != null) {
                conn.setRequestProperty("sign", sign);
            }
            if (body != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = conn.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new HttpRequestException(new IOException("HTTP " + status + " " + url), status);
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                for (int n; (n = in.read(chunk)) > 0; ) {
                    buf.write(chunk, 0, n);
                }
                return buf.toString("UTF-8");
            }
        } catch (IOException | RuntimeException e) {
            throw new HttpRequestException(e, 0);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
