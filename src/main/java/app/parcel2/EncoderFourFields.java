package app.parcel2;

/**
 * Stateless shared encoder; encode never returns normally and always throws whatever CodecUtil.unsupported builds
 * from the object.
 */
public final class EncoderFourFields implements encoding.Encoder {
    public static final EncoderFourFields INSTANCE = new EncoderFourFields();

    static {
        // Property maps for field tags 1 to 4; the results are not kept.
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(1, Policy.DEFAULT)));
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(2, Policy.DEFAULT)));
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(3, Policy.DEFAULT)));
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(4, Policy.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context) {
        throw app.bridge.CodecUtil.unsupported(obj);
    }
}
