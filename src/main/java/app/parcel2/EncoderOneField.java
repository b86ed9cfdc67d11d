package app.parcel2;

/**
 * Shared encoder; encode always throws whatever CodecUtil.unsupported builds from the object.
 */
public final class EncoderOneField implements encoding.Encoder {
    public static final EncoderOneField INSTANCE = new EncoderOneField();

    static {
        // Property map for field tag 1; the result is not kept.
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(1, Policy.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context) {
        throw app.bridge.CodecUtil.unsupported(obj);
    }
}
