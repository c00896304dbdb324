/*
 * Holds only the shared charset constant that a LineReader is built with.
 */
package app.io;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class IoUtil {
    /** The one charset LineReader accepts: each byte is one character, so '\n' splits lines. */
    public static final Charset CHARSET = StandardCharsets.US_ASCII;
}
