/*
 * File helpers built on java.nio and the external storage root. They read a whole file as UTF-8,
 * copy with overwrite, check existence and delete while accepting null paths, and close streams
 * while swallowing IOException. getSdcardRoot and getSdcardPath both return
 * StorageUtils.getRootPath with a separator appended.
 */
package app.prefs;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class FileUtils {

    private FileUtils() {
    }

    /** The sdcard's root, ending with a separator. */
    public static String getSdcardRoot() {
        return StorageUtils.getRootPath() + File.separator;
    }

    public static String getSdcardPath() {
        return getSdcardRoot();
    }

    public static String readText(String path) throws IOException {
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }

    public static void copy(File from, File to) throws IOException {
        // Missing parent folders are created first so that a copy into a new folder succeeds;
        // REPLACE_EXISTING overwrites a target that is already there.
        to.getParentFile().mkdirs();
        Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static void delete(String path) {
        if (path != null) {
            // The boolean that delete returns is dropped, so the caller cannot tell whether
            // anything was removed.
            new File(path).delete();
        }
    }

    public static void closeQuietly(Closeable... closeables) {
        for (Closeable c : closeables) {
            if (c != null) {
                try {
                    c.close();
                } catch (IOException ignored) {
                    // nothing more to do for a stream that is going away
                }
            }
        }
    }
}
