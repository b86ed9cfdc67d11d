package channel;

import java.nio.ByteBuffer;

/** Turns message values into bytes and back; a null message is a null buffer both ways. */
public interface MessageCodec {
    ByteBuffer encodeMessage(Object message);

    Object decodeMessage(ByteBuffer message);
}
