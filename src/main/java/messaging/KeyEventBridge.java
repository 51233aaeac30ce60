/*
 * Static shortcut that decodes a message with the shared KeyEventCodec instance.
 */
package messaging;

import java.nio.ByteBuffer;

public final class KeyEventBridge {
    public static Object decode(ByteBuffer message) {
        return KeyEventCodec.INSTANCE.decode(message);
    }
}
