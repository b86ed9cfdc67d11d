package channel;

import java.io.IOException;
import java.nio.ByteBuffer;

import messenger.BinaryReply;

/** Handles an encoded message arriving on a channel and answers it through reply. */
public interface BinaryMessageHandler {
    void onMessage(ByteBuffer message, BinaryReply reply) throws IOException;
}
