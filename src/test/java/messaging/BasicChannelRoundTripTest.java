package messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import channel.DefaultMethodCodec;
import channel.JsonMethodCodec;
import channel.MessageCodec;
import dispatch.DispatcherMessenger;

@RunWith(RobolectricTestRunner.class)
public class BasicChannelRoundTripTest {

    /** F2: a message reaches the handler decoded and its reply comes back encoded; a throwing handler answers null. */
    @Test
    public void messagesRoundTripAndThrowingHandlerAnswersNull() {
        for (MessageCodec codec : new MessageCodec[] {JsonMethodCodec.INSTANCE, DefaultMethodCodec.INSTANCE}) {
            DispatcherMessenger messenger = new DispatcherMessenger();
            new BasicChannel(messenger, "test/basic", codec).setMessageHandler((message, reply) -> {
                if ("boom".equals(message)) {
                    throw new IllegalArgumentException("boom");
                }
                reply.reply(Arrays.asList(message, 1));
            });
            Object answer = codec.decodeMessage(messenger.call("test/basic", codec.encodeMessage("ping")));
            assertEquals(Arrays.asList("ping", 1), DispatcherMessenger.plain(answer));
            assertNull(messenger.call("test/basic", codec.encodeMessage("boom")));
        }
    }
}
