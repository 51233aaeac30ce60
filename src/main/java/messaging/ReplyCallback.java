/*
 * Receives a reply buffer. Messenger passes null when the channel has no handler.
 */
package messaging;

import java.nio.ByteBuffer;

public interface ReplyCallback {
    void reply(ByteBuffer reply);
}
