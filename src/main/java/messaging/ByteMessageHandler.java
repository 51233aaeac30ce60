/*
 * Receives one raw message buffer, along with a Reply to answer it through.
 */
package messaging;

import java.nio.ByteBuffer;

public interface ByteMessageHandler {
    void onMessage(ByteBuffer message, keyboard.Reply reply);
}
