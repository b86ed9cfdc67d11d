/*
 * Provides send, call and plain, which other channel tests reuse, and checks that MethodChannel
 * round-trips calls with both the JSON and the standard method codec. send requires exactly one
 * reply, delivered before sendBuffer returns. call encodes a MethodCall, sends it and decodes the
 * reply envelope through the codec's message side. plain then normalizes JSON values so answers
 * from both codecs compare alike.
 */
package channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.instanceid.TypedDelegate;
import dispatch.MessageDispatcher;
import messenger.BinaryMessenger;

@RunWith(RobolectricTestRunner.class)
public class MethodChannelRoundTripTest {

    /** Sends message on channel and returns the single answer it got (possibly null). */
    public static ByteBuffer send(BinaryMessenger messenger, String channel, ByteBuffer message) {
        List<ByteBuffer> replies = new ArrayList<>();
        // The callback only appends to the list, so the size check fails if the reply comes later
        // or more than once.
        messenger.sendBuffer(channel, message, replies::add);
        assertEquals(1, replies.size());
        return replies.get(0);
    }

    /** Sends a method call and returns the decoded envelope, in plain() form. */
    public static Object call(BinaryMessenger messenger, String channel, MethodCodec codec, String method, Object arguments) {
        ByteBuffer reply = send(messenger, channel, codec.encodeMethodCall(new MethodCall(method, arguments)));
        // Decoding with decodeMessage exposes the raw envelope: a one-element list for success,
        // [code, message, details] for an error, and null for notImplemented, as the test below
        // expects.
        return plain(((MessageCodec) codec).decodeMessage(reply));
    }

    /** Turns JSON arrays into lists and JSON null into null, so both codecs' answers compare alike. */
    public static Object plain(Object value) {
        // Recurses into nested arrays; values that are not arrays pass through unchanged apart
        // from JSON null.
        if (value instanceof JSONArray array) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(plain(array.opt(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    /** Calls reach the handler decoded and its answers come back encoded, with both codecs. */
    @Test
    public void methodCallsRoundTripWithBothCodecs() {
        // A fresh messenger and channel for each codec keep the handlers from one iteration out of
        // the next.
        for (MethodCodec codec : new MethodCodec[] {JsonMethodCodec.INSTANCE, DefaultMethodCodec.INSTANCE}) {
            TypedDelegate messenger = new TypedDelegate(0, new MessageDispatcher());
            new MethodChannel(messenger, "test/calls", codec).setMethodCallHandler((call, result) -> {
                if (call.method.equals("throw")) {
                    throw new IllegalStateException("handler broke");
                } else if (call.method.equals("echo")) {
                    result.success(call.arguments);
                } else {
                    result.notImplemented();
                }
            });
            // Covers an int, a long beyond 32 bits, a double, both booleans, null and a non-ASCII
            // string; both codecs must return equal Java values after plain.
            List<Object> args = Arrays.asList(1, 1L << 40, 2.5, true, false, null, "é");
            assertEquals(Arrays.asList(args), call(messenger, "test/calls", codec, "echo", args));
            // A throwing handler is answered with the code "error", the exception's message, and
            // details that mention the exception class.
            List<?> error = (List<?>) call(messenger, "test/calls", codec, "throw", null);
            assertEquals(Arrays.asList("error", "handler broke"), error.subList(0, 2));
            assertTrue((String) error.get(2), ((String) error.get(2)).contains("IllegalStateException"));
            assertNull(call(messenger, "test/calls", codec, "other", null));
        }
    }
}
