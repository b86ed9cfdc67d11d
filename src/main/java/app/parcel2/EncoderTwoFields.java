package app.parcel2;

/**
 * Shared encoder; encode always throws whatever CodecUtil.unsupported builds from the object.
 */
public final class EncoderTwoFields implements encoding.Encoder {
    public static final EncoderTwoFields INSTANCE = new EncoderTwoFields();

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
