package strings;

public final class StringUtil {

    private StringUtil() {
    }

    /** The text trimmed, or "" for null. */
    public static String normalize(String text) {
        return text == null ? "" : text.trim();
    }
}
