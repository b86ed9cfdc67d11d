package holders;

/** A value under a kind: kind 13 a raw date-time text, kind 12 the event store's configuration (its context provider). */
public final class TaggedValue {
    public final int kind;
    public final Object value;

    public TaggedValue(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
