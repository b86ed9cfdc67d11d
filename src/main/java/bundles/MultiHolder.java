package bundles;

import inject.Provider;

/**
 * Three objects under a kind. Kind 12 holds a surface processor second. Kind 23 is the transport
 * runtime: the uploader, the uploader's fields and the initializer; as a provider it gives itself.
 */
public final class MultiHolder implements Provider {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public MultiHolder(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return this;
    }
}
