/*
 * Turns a message buffer into the first JSON value it holds and reports bad input as
 * IllegalArgumentException.
 */
package messaging;

import org.json.JSONException;
import org.json.JSONTokener;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/* Decodes a channel message: UTF-8 JSON text. */
public class ChannelCodec {
    public static final ChannelCodec INSTANCE = new ChannelCodec();

    public Object decode(ByteBuffer message) {
        try {
            // Decoding consumes the buffer's remaining bytes. The result is a JSONObject,
            // JSONArray, String, Number, Boolean or JSONObject.NULL; "[1,2]" gives a JSONArray.
            return new JSONTokener(StandardCharsets.UTF_8.decode(message).toString()).nextValue();
        } catch (JSONException e) {
            // Empty or malformed text ends up here.
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }
}
