package channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import channels.QueueOptions;
import dispatch.DispatcherMessenger;

@RunWith(RobolectricTestRunner.class)
public class MethodChannelRoundTripTest {

    /** F1: encoded calls reach the handler through HostBridge and the answers come back encoded, both codecs. */
    @Test
    public void methodCallsRoundTripWithBothCodecs() {
        for (MethodCodec codec : new MethodCodec[] {JsonMethodCodec.INSTANCE, DefaultMethodCodec.INSTANCE}) {
            DispatcherMessenger messenger = new DispatcherMessenger();
            new MethodChannel(messenger, "test/calls", codec).setMethodCallHandler((call, result) -> {
                switch (call.method) {
                    case "echo":
                        result.success(call.arguments);
                        return;
                    case "refuse":
                        result.error("E_REFUSED", "refused", 7);
                        return;
                    case "throw":
                        throw new IllegalStateException("handler broke");
                    default:
                        result.notImplemented();
                }
            });
            Map<Object, Object> args = new HashMap<>();
            args.put("list", Arrays.asList(1, 1L << 40, 2.5, true, false, null, "é"));
            args.put("nested", new HashMap<>(Map.of("k", "v")));
            assertEquals(Arrays.asList(args), messenger.call("test/calls", codec, "echo", args));
            assertEquals(Arrays.asList("E_REFUSED", "refused", 7), messenger.call("test/calls", codec, "refuse", null));
            List<?> error = (List<?>) messenger.call("test/calls", codec, "throw", null);
            assertEquals(Arrays.asList("error", "handler broke"), error.subList(0, 2));
            assertTrue((String) error.get(2), ((String) error.get(2)).contains("IllegalStateException"));
            assertNull(messenger.call("test/calls", codec, "other", null));
            // No handler on a channel: the dispatcher answers null.
            assertNull(messenger.call("test/nobody", codec.encodeMethodCall(new MethodCall("echo", 1))));
        }
    }

    /** A handler set on a queue gets its messages when the queue runs; a removed handler gets none. */
    @Test
    public void dispatcherDeliversOnTheHandlersQueue() {
        DispatcherMessenger messenger = new DispatcherMessenger();
        messenger.setHandlerOnQueue("test/queued", (message, reply) -> reply.reply(message),
                messenger.makeQueue(new QueueOptions()));
        List<ByteBuffer> replies = new ArrayList<>();
        ByteBuffer message = ByteBuffer.wrap(new byte[] {1, 2});
        messenger.sendBuffer("test/queued", message, replies::add);
        assertTrue(replies.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(message), replies);

        messenger.setHandler("test/queued", null);
        assertNull(messenger.call("test/queued", message));
    }
}
