package app.parcel2;

/**
 * How ProtoWriter writes an integer field; it picks the form by ordinal.
 */
public enum Policy {
    /** Plain varint. */
    DEFAULT,
    /** ZigZag varint. */
    SIGNED,
    /** Fixed 32 or 64 bits, little-endian. */
    FIXED
}
