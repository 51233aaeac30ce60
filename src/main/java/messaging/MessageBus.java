/*
 * Messenger contract for registering channel handlers, optionally on a TaskQueue, for sending raw
 * buffers with or without a reply callback, and for polling for a queue.
 */
package messaging;

import java.nio.ByteBuffer;

import queue.TaskQueue;

public interface MessageBus extends BinaryMessenger {
    void dispatchMessage(String channel, MessageHandler handler, TaskQueue queue);

    void sendMessageNoReply(String channel, MessageHandler handler);

    void sendBinary(String channel, ByteBuffer message);

    void sendBinaryWithReply(String channel, ByteBuffer message, ReplyCallback callback);

    TaskQueue poll();
}
