// Stand-in for the app server: answers ApiRequest's calls on 127.0.0.1 from an in-memory catalogue.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app server on a free port of 127.0.0.1. A call is a POST of {"pub":…,"pri":…} to /<code>
 * (or a GET of /<code>?key=value… whose query is the pri); its handler computes the pri of the
 * reply from the request and the catalogue, and the reply {"pub":{"status","msg"},"pri":…} goes
 * back Base64-encoded, as codec.ResponseCodec reads it. Call 244 answers its own plain JSON. Other
 * GETs are the web pages (Pages) and the ad network's activation ping. Every request is logged.
 */
public final class AppServer {

    /** Computes a reply's pri; throws Fault for an error status. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** An error status and message for the reply's pub. */
    public static final class Fault extends RuntimeException {
        final String status;

        public Fault(String status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private final Map<String, Handler> codes = new HashMap<>();
    private final Map<String, JSONObject> lastRequests = new HashMap<>();
    private final List<String> received = new ArrayList<>();
    private HttpServer http;
    private Catalogue catalogue;

    public AppServer() {
        StoreCodes.register(codes);
        BookCodes.register(codes);
        UserCodes.register(codes);
        PayCodes.register(codes);
        ReportCodes.register(codes);
    }

    public AppServer start() throws IOException, JSONException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::exchange);
        http.start();
        catalogue = new Catalogue(url());
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL, ending with "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public Catalogue catalogue() {
        return catalogue;
    }

    /** What came in, one line a request: "POST /258 <body>" or "GET /h5/MainFreeFragment.html". */
    public synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    /** The last request sent with this code ({"pub","pri"}), or null. */
    public synchronized JSONObject lastRequest(String code) {
        return lastRequests.get(code);
    }

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        int status = 200;
        String reply;
        try {
            String body = read(ex.getRequestBody());
            synchronized (this) {
                received.add(ex.getRequestMethod() + " " + ex.getRequestURI() + (body.isEmpty() ? "" : " " + body));
                String code = path.substring(1);
                if (codes.containsKey(code) || "POST".equals(ex.getRequestMethod())) {
                    JSONObject request = body.isEmpty() ? new JSONObject().put("pri", params(query)) : new JSONObject(body);
                    lastRequests.put(code, request);
                    reply = call(code, request);
                } else {
                    reply = Pages.get(catalogue, path, params(query));
                    if (reply == null) {
                        status = 404;
                        reply = "<html><body>404 " + path + "</body></html>";
                    }
                }
            }
        } catch (Exception e) {
            status = 500;
            reply = String.valueOf(e);
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.startsWith("<") ? "text/html; charset=utf-8" : "text/plain");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String call(String code, JSONObject request) throws Exception {
        Call call = new Call(code, request, catalogue);
        JSONObject pub = new JSONObject().put("status", "0").put("msg", "ok");
        Object pri = new JSONObject();
        Handler handler = codes.get(code);
        try {
            if (handler == null) {
                throw new Fault("404", "unknown code " + code);
            }
            pri = handler.handle(call);
        } catch (Fault f) {
            pub.put("status", f.status).put("msg", f.getMessage());
        }
        if (call.raw) {
            return pri.toString();
        }
        String json = new JSONObject().put("pub", pub).put("pri", pri).toString();
        return Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    private static JSONObject params(String query) throws Exception {
        JSONObject params = new JSONObject();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return params;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buf.write(chunk, 0, n);
        }
        return buf.toString("UTF-8");
    }
}
