/*
 * Keeps a message handler, and the executor that runs it, for each channel name; send looks both
 * up to deliver a message. A channel registered without a task queue runs its handler inline on
 * the sending thread. A channel registered with one runs its handler on that queue's single worker
 * thread. Registering a channel again replaces both its handler and its executor.
 */
package engine;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import messaging.MessageHandler;
import messaging.ReplyCallback;

import queue.TaskQueue;

import taskqueue.QueueOptions;

/* Routes each message sent on a channel to the handler registered for it, on its task queue if it has one. */
public final class Messenger {
    private final Map<String, MessageHandler> handlers = new ConcurrentHashMap<>();
    private final Map<String, Executor> executors = new ConcurrentHashMap<>();

    public void setHandler(String channel, MessageHandler handler, TaskQueue queue) {
        this.handlers.put(channel, handler);
        this.executors.put(channel, queue == null ? Runnable::run : queue.executor);
    }

    public void send(String channel, ByteBuffer message, ReplyCallback callback) {
        MessageHandler handler = this.handlers.get(channel);
        // An unregistered channel gets an immediate null reply, but only when a callback was
        // given.
        if (handler == null) {
            if (callback != null) {
                callback.reply(null);
            }
            return;
        }
        // The handler's reply reaches the callback on whatever thread the handler replies from.
        this.executors.get(channel).execute(() -> handler.onMessage(message, reply -> {
            if (callback != null) {
                callback.reply(reply);
            }
        }));
    }

    /**
     * The options are not read. Each call returns a new queue with its own worker thread.
     */
    public TaskQueue createTaskQueue(QueueOptions options) {
        return new TaskQueue();
    }
}
