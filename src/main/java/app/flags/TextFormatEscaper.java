/*
 * Renders a zzij's bytes as escaped text: common control characters, both quote marks and
 * backslash get C-style escapes, printable ASCII passes through, and every other byte becomes a
 * backslash followed by three octal digits.
 */
package app.flags;

import com.google.android.gms.internal.measurement.zzij;

public abstract class TextFormatEscaper {
    public static String escapeBytes(zzij input) {
        ByteSequence seq = new ByteStringSequence(input);
        // Sized to the byte count, the least possible output length, since each byte yields at
        // least one char.
        StringBuilder out = new StringBuilder(seq.size());

        for (int i = 0; i < seq.size(); ++i) {
            byte b = seq.byteAt(i);
            switch (b) {
                case 7: out.append("\\a"); break;
                case 8: out.append("\\b"); break;
                case 9: out.append("\\t"); break;
                case 10: out.append("\\n"); break;
                case 11: out.append("\\v"); break;
                case 12: out.append("\\f"); break;
                case 13: out.append("\\r"); break;
                case 34: out.append("\\\""); break;
                case 39: out.append("\\'"); break;
                case 92: out.append("\\\\"); break;
                default:
                    // Java bytes are signed, so bytes 0x80 and above are negative and take the
                    // octal branch.
                    if (b >= 0x20 && b <= 0x7E) {
                        out.append((char) b);
                    } else {
                        // Non-printable bytes are written as a three-digit octal escape
                        out.append('\\');
                        // The top digit masks only two bits so that a negative byte still yields 0
                        // to 3; e.g. byte 0xFF (-1) gives digits 3, 7, 7, written as \377.
                        out.append((char)(((b >>> 6) & 3) + 48));
                        out.append((char)(((b >>> 3) & 7) + 48));
                        out.append((char)((b & 7) + 48));
                    }
            }
        }
        return out.toString();
    }
}
