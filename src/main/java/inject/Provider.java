package inject;

/** Supplies an object; what it supplies depends on the implementation. */
public interface Provider {
    Object get();
}
