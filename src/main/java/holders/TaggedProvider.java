package holders;

import inject.Provider;

/** Gives its provider's object as a TaggedValue under kind (kind 12: the event store's schema, for the context). */
public final class TaggedProvider implements Provider {
    public final int kind;
    public final Provider provider;

    public TaggedProvider(int kind, Provider provider) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new TaggedValue(kind, provider.get());
    }
}
