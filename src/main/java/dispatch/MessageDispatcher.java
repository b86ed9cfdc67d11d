package dispatch;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;

import channel.BinaryMessageHandler;
import channels.QueueOptions;
import messenger.BinaryReply;
import queues.TaskQueue;

/**
 * Stands in for the engine on the other side of a messenger: a message sent on a channel goes to the
 * handler set for that channel, on that handler's queue, or at once on the sending thread when it has
 * none. With no handler the reply gets null.
 */
public class MessageDispatcher {
    private final HashMap<String, BinaryMessageHandler> handlers = new HashMap<>();
    private final HashMap<String, TaskQueue> queues = new HashMap<>();

    public void sendBuffer(String channel, ByteBuffer message, BinaryReply callback) {
        BinaryMessageHandler handler;
        TaskQueue queue;
        synchronized (this) {
            handler = handlers.get(channel);
            queue = queues.get(channel);
        }
        // A one-way message still gives the handler something to answer into.
        BinaryReply reply = callback != null ? callback : answer -> { };
        if (handler == null) {
            reply.reply(null);
            return;
        }
        Runnable delivery = () -> {
            try {
                handler.onMessage(message, reply);
            } catch (IOException e) {
                Log.e("MessageDispatcher", "Failed to handle message on " + channel, e);
                reply.reply(null);
            }
        };
        if (queue == null) {
            delivery.run();
        } else {
            queue.execute(delivery);
        }
    }

    /** Queues run their tasks in order on the main looper. */
    public TaskQueue makeQueue(QueueOptions options) {
        return new TaskQueue(new Handler(Looper.getMainLooper()));
    }

    /** A null handler removes the channel's handler; a null queue delivers on the sending thread. */
    public synchronized void setHandlerOnQueue(String channel, BinaryMessageHandler handler, TaskQueue queue) {
        if (handler == null) {
            handlers.remove(channel);
            queues.remove(channel);
            return;
        }
        handlers.put(channel, handler);
        queues.put(channel, queue);
    }
}
