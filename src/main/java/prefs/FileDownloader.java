/*
 * Fetches a URL, after HostPrefs.route rewrites it, into a new temp file in the app's cache dir,
 * using one shared instance. A reply other than 200, an I/O error or a runtime error gives null,
 * and errors are logged as warnings. The finally block disconnects the connection on every path.
 */
package prefs;

import com.tormedex.lib.utils.ALog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.api.HostPrefs;
import app.glide.AppConfig;

/**
 * Downloads a file into the app's cache; blocking, so callers run it off the main thread.
 */
public final class FileDownloader {

    private static final FileDownloader INSTANCE = new FileDownloader();

    public static FileDownloader getInstance() {
        return INSTANCE;
    }

    /** The downloaded file, or null when the download failed. */
    public File download(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(HostPrefs.route(url)).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            // Any code but 200 returns before a temp file is created.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            File file = File.createTempFile("download", ".tmp", AppConfig.getAppContext().getCacheDir());
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] chunk = new byte[8192];
                // read gives -1 at the end of the stream, and each pass writes only the n bytes
                // that read filled.
                for (int n; (n = in.read(chunk)) > 0; ) {
                    out.write(chunk, 0, n);
                }
            }
            return file;
        } catch (IOException | RuntimeException e) {
            ALog.printWarn(e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
