package messenger;

import java.nio.ByteBuffer;

import channel.BinaryMessageHandler;
import channels.QueueOptions;
import queues.TaskQueue;

/** Sends encoded messages on named channels and routes incoming ones to the handler set for each channel. */
public interface BinaryMessenger {
    void send(String channel, ByteBuffer message);

    /** The channel's handler answers through callback; with no handler the callback gets null. */
    void sendBuffer(String channel, ByteBuffer message, BinaryReply callback);

    /** A null handler removes the channel's handler. */
    void setHandler(String channel, BinaryMessageHandler handler);

    /** Like setHandler, with messages handed to the handler on queue (a null queue: on the sending thread). */
    void setHandlerOnQueue(String channel, BinaryMessageHandler handler, TaskQueue queue);

    TaskQueue makeQueue(QueueOptions options);
}
