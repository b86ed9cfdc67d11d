package encoding;

/**
 * Encodes an object as a nested message, field by field, through an EncoderContext.
 */
public interface Encoder extends BasicEncoder {
}
