package holder;

/** A slot holding one value that its users replace. */
public class ValueHolder {
    public Object value;
    public int kind;

    public ValueHolder() {
    }

    public ValueHolder(int kind) {
        this.kind = kind;
    }
}
