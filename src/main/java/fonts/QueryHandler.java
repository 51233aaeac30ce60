/*
 * Callback that runs a content query against a Uri and can be closed.
 */
package fonts;

import android.database.Cursor;
import android.net.Uri;

public interface QueryHandler {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
