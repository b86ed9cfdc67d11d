package app.parcel2;

/**
 * Stateless shared encoder; encode always throws whatever CodecUtil.unsupported builds from the object.
 */
public final class EncoderTwoFieldsAlt implements encoding.Encoder {
    public static final EncoderTwoFieldsAlt INSTANCE = new EncoderTwoFieldsAlt();

    static {
        // Property maps for field tags 1 and 2; the results are not kept.
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(1, Policy.DEFAULT)));
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(2, Policy.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context) {
        throw app.bridge.CodecUtil.unsupported(obj);
    }
}
