package app.parcel2;

/**
 * Stateless shared encoder; encode never returns normally, always throwing whatever CodecUtil.unsupported builds from
 * the object.
 */
public final class EncoderThreeFieldsAlt implements encoding.Encoder {
    public static final EncoderThreeFieldsAlt INSTANCE = new EncoderThreeFieldsAlt();

    static {
        // Property maps for field tags 1 to 3; the results are not kept.
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(1, Policy.DEFAULT)));
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(2, Policy.DEFAULT)));
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(3, Policy.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context) {
        throw app.bridge.CodecUtil.unsupported(obj);
    }
}
