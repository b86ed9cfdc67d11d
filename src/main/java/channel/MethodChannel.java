package channel;

import app.bridge.HostBridge;
import messenger.BinaryMessenger;

/** A named channel of method calls over a messenger, encoded with codec. */
public class MethodChannel {
    public final BinaryMessenger messenger;
    public final String name;
    public final MethodCodec codec;

    public MethodChannel(BinaryMessenger messenger, String name, MethodCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** Calls arriving on this channel reach handler through a bridge that decodes them and encodes the answers. */
    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setHandler(name, new HostBridge(this, handler, 16, false));
    }
}
