/*
 * FilterInputStream that overrides nothing, so each call goes to the wrapped stream.
 */
package data;

import java.io.FilterInputStream;
import java.io.InputStream;

public final class SourceStream extends FilterInputStream {
    public SourceStream(InputStream in) {
        super(in);
    }
}
