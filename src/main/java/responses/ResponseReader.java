/*
 * Reads the wait time from a JSON response object and ignores any other fields.
 */
package responses;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

/* A server's answer to a sent batch: how long to wait before the next request. */
public final class ResponseReader {
    public final long nextRequestMillis;

    private ResponseReader(long nextRequestMillis) {
        this.nextRequestMillis = nextRequestMillis;
    }

    public static ResponseReader read(Reader reader) throws IOException {
        JsonReader json = new JsonReader(reader);
        // Stays 0 when the field is absent.
        long nextRequestMillis = 0;
        json.beginObject();
        while (json.hasNext()) {
            // {"x":[1],"nextRequestWaitMillis":5000} skips x with its nested array and yields
            // 5000. If the field repeats, the last value wins.
            if (json.nextName().equals("nextRequestWaitMillis")) {
                nextRequestMillis = json.nextLong();
            } else {
                json.skipValue();
            }
        }
        return new ResponseReader(nextRequestMillis);
    }
}
