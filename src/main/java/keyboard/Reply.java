/*
 * ReplyCallback subtype with no methods of its own, used by ByteMessageHandler.
 */
package keyboard;

public interface Reply extends messaging.ReplyCallback {
}
