package q1;

public final class CharUtils {

    private CharUtils() {
    }

    /** Blank chars, the full-width space among them, which a paragraph skips at its start. */
    public static boolean isWhitespace(char c) {
        return Character.isWhitespace(c) || isFullWidthSpace(c);
    }

    public static boolean isFullWidthSpace(char c) {
        return c == '\u3000';
    }
}
