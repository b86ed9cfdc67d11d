/*
 * Each outcome of the call becomes exactly one call to reply.
 */
package systemchannels;

import app.bridge.HostBridge;
import channel.MethodChannel;
import channel.Result;
import messenger.BinaryReply;

/** Kind 1: answers one method call through reply, encoded with the codec of the bridge's MethodChannel. */
public class ChannelResult implements Result {
    public final int kind;
    public final HostBridge bridge;
    public final BinaryReply reply;

    public ChannelResult(int kind, HostBridge bridge, BinaryReply reply) {
        this.kind = kind;
        this.bridge = bridge;
        this.reply = reply;
    }

    @Override
    public void success(Object result) {
        // bridge.secondary is read and cast to MethodChannel at the moment of answering, so it
        // must hold the channel then.
        reply.reply(((MethodChannel) bridge.secondary).codec.encodeSuccessEnvelope(result));
    }

    @Override
    public void error(String code, String message, Object details) {
        reply.reply(((MethodChannel) bridge.secondary).codec.encodeErrorEnvelope(code, message, details));
    }

    @Override
    public void notImplemented() {
        // A null reply tells the sender no handler answered the method, since BinaryReply takes
        // null to mean no answer.
        reply.reply(null);
    }
}
