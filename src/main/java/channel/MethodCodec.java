package channel;

import java.nio.ByteBuffer;

/** Turns method calls and their answers (envelopes) into bytes and back. */
public interface MethodCodec {
    ByteBuffer encodeMethodCall(MethodCall call);

    MethodCall decodeMethodCall(ByteBuffer message);

    ByteBuffer encodeSuccessEnvelope(Object result);

    ByteBuffer encodeErrorEnvelope(String code, String message, Object details);

    /** The envelope for a handler that threw: the error code is "error". */
    default ByteBuffer encodeErrorEnvelope(String message, Object details) {
        return encodeErrorEnvelope("error", message, details);
    }
}
