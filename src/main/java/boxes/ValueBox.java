package boxes;

import events.EventBuilder;

/** Either a wifi network (type, ssid, password) or an event ready to log (builder, code). */
public final class ValueBox {
    /** The wifi encryption type, or the event's code. */
    public final int type;
    public final String ssid;
    public final String password;
    public final EventBuilder builder;

    public ValueBox(int encryptionType, String ssid, String password) {
        this.type = encryptionType;
        this.ssid = ssid;
        this.password = password;
        this.builder = null;
    }

    public ValueBox(EventBuilder builder, int code) {
        this.type = code;
        this.ssid = null;
        this.password = null;
        this.builder = builder;
    }
}
