/*
 * Builds an IOException for malformed XML. A null message gives just "Malformed XML".
 */
package parsing;

import java.io.IOException;

public final class XmlErrors {
    public static IOException malformed(String message, Throwable cause) {
        return new IOException("Malformed XML" + (message == null ? "" : ": " + message), cause);
    }
}
