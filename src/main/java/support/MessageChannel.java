/*
 * BasicChannel whose messenger must be an EngineExecutor rather than any BinaryMessenger.
 */
package support;

import engine.EngineExecutor;

import messaging.ChannelCodec;

public final class MessageChannel extends BasicChannel {
    public MessageChannel(EngineExecutor executor, String name, ChannelCodec codec) {
        super(executor, name, codec);
    }
}
