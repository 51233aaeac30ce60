/*
 * Parses the content read from a SourceStream for a Uri into an object.
 */
package futures;

import android.net.Uri;

import java.io.IOException;

public interface XmlSource {
    Object parse(Uri uri, data.SourceStream source) throws IOException;
}
