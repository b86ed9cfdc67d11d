package api;

/** Settings of an API client; DEFAULT is used when a client asks for none. */
public final class ClientSettings {
    public static final ClientSettings DEFAULT = new ClientSettings();

    private ClientSettings() {
    }
}
