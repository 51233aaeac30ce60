/*
 * ChannelCodec subtype that adds nothing but its own shared instance.
 */
package messaging;

public final class KeyEventCodec extends ChannelCodec {
    public static final KeyEventCodec INSTANCE = new KeyEventCodec();
}
