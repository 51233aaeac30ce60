/*
 * ByteMessageHandler subtype with no additions; Messenger stores one per channel.
 */
package messaging;

public interface MessageHandler extends ByteMessageHandler {
}
