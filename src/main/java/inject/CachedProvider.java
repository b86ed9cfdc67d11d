package inject;

/** Asks its provider once, on the first get, and gives that same object from then on. */
public final class CachedProvider implements Provider {
    private Provider provider;
    private Object value;

    private CachedProvider(Provider provider) {
        this.provider = provider;
    }

    public static CachedProvider of(Provider provider) {
        return new CachedProvider(provider);
    }

    @Override
    public synchronized Object get() {
        if (provider != null) {
            value = provider.get();
            provider = null;
        }
        return value;
    }
}
