package dispatch;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import channel.BinaryMessageHandler;
import channel.MessageCodec;
import channel.MethodCall;
import channel.MethodCodec;
import channels.QueueOptions;
import messenger.BinaryMessenger;
import messenger.BinaryReply;
import queues.TaskQueue;

/**
 * Test helper: a messenger over a MessageDispatcher that delegates the way TypedDelegate's messenger does,
 * with the sending side the channel tests need.
 */
public class DispatcherMessenger implements BinaryMessenger {
    public final MessageDispatcher dispatcher = new MessageDispatcher();

    @Override
    public void send(String channel, ByteBuffer message) {
        dispatcher.sendBuffer(channel, message, null);
    }

    @Override
    public void sendBuffer(String channel, ByteBuffer message, BinaryReply callback) {
        dispatcher.sendBuffer(channel, message, callback);
    }

    @Override
    public void setHandler(String channel, BinaryMessageHandler handler) {
        dispatcher.setHandlerOnQueue(channel, handler, null);
    }

    @Override
    public void setHandlerOnQueue(String channel, BinaryMessageHandler handler, TaskQueue queue) {
        dispatcher.setHandlerOnQueue(channel, handler, queue);
    }

    @Override
    public TaskQueue makeQueue(QueueOptions options) {
        return dispatcher.makeQueue(options);
    }

    /** Sends message and returns the single answer it got (possibly null). */
    public ByteBuffer call(String channel, ByteBuffer message) {
        List<ByteBuffer> replies = new ArrayList<>();
        sendBuffer(channel, message, replies::add);
        assertEquals(1, replies.size());
        return replies.get(0);
    }

    /** Sends an encoded method call and returns the decoded envelope, in plain() form. */
    public Object call(String channel, MethodCodec codec, String method, Object arguments) {
        ByteBuffer reply = call(channel, codec.encodeMethodCall(new MethodCall(method, arguments)));
        return plain(((MessageCodec) codec).decodeMessage(reply));
    }

    /** Turns JSONObject/JSONArray into HashMap/List and JSON null into null, so both codecs' values compare. */
    public static Object plain(Object value) {
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(plain(array.opt(i)));
            }
            return list;
        }
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            HashMap<Object, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext();) {
                String key = keys.next();
                map.put(key, plain(object.opt(key)));
            }
            return map;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
