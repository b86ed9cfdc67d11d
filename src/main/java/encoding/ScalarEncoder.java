package encoding;

/**
 * Encodes an object as one plain value, through a codec.ValueContext.
 */
public interface ScalarEncoder extends BasicEncoder {
}
