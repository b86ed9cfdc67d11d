package messenger;

import java.nio.ByteBuffer;

/** Receives the encoded answer to a message; null when there is none. */
public interface BinaryReply {
    void reply(ByteBuffer reply);
}
