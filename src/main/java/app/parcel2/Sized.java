package app.parcel2;

/**
 * A value that ProtoWriter writes as its size.
 */
public interface Sized {
    int size();
}
