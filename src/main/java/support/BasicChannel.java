/*
 * Immutable binding of a channel name to the messenger that carries it and to the codec for its
 * messages.
 */
package support;

import messaging.BinaryMessenger;
import messaging.ChannelCodec;

public class BasicChannel {
    public final BinaryMessenger messenger;
    public final String name;
    public final ChannelCodec codec;

    public BasicChannel(BinaryMessenger messenger, String name, ChannelCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }
}
