package messaging;

import app.bridge.HostBridge;
import channel.MessageCodec;
import channel.MessageHandler;
import messenger.BinaryMessenger;

/** A named channel of plain messages over a messenger, encoded with codec. */
public class BasicChannel {
    public final BinaryMessenger messenger;
    public final String name;
    public final MessageCodec codec;

    public BasicChannel(BinaryMessenger messenger, String name, MessageCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** Messages arriving on this channel reach handler decoded, and its replies go back encoded. */
    public void setMessageHandler(MessageHandler handler) {
        messenger.setHandler(name, new HostBridge(this, handler, 15, false));
    }
}
