/*
 * Checks that BasicChannel with the standard codec decodes an incoming message for its handler and
 * encodes the handler's reply. It uses the shared send helper, which expects exactly one reply. A
 * handler that throws produces a null reply buffer, and no exception reaches the sender.
 */
package messaging;

import static channel.MethodChannelRoundTripTest.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.instanceid.TypedDelegate;
import channel.DefaultMethodCodec;
import dispatch.MessageDispatcher;

@RunWith(RobolectricTestRunner.class)
public class BasicChannelRoundTripTest {

    /** A message reaches the handler decoded and its reply comes back encoded; a throwing handler answers null. */
    @Test
    public void messagesRoundTripAndThrowingHandlerAnswersNull() {
        DefaultMethodCodec codec = DefaultMethodCodec.INSTANCE;
        TypedDelegate messenger = new TypedDelegate(0, new MessageDispatcher());
        new BasicChannel(messenger, "test/basic", codec).setMessageHandler((message, reply) -> {
            if ("boom".equals(message)) {
                throw new IllegalArgumentException("boom");
            }
            reply.reply(Arrays.asList(message, 1));
        });
        // The message comes back inside the list the handler built, with 1 decoding to a value
        // equal to Integer 1.
        assertEquals(Arrays.asList("ping", 1), codec.decodeMessage(send(messenger, "test/basic", codec.encodeMessage("ping"))));
        assertNull(send(messenger, "test/basic", codec.encodeMessage("boom")));
    }
}
