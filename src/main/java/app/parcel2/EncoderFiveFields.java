package app.parcel2;

/**
 * Shared encoder with no state beyond INSTANCE; its encode method never returns normally and always
 * throws whatever CodecUtil.unsupported builds from the object.
 */
public final class EncoderFiveFields implements encoding.Encoder {
    public static final EncoderFiveFields INSTANCE = new EncoderFiveFields();

    static {
        // Property maps for field tags 1 to 5; the results are not kept.
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(1, Policy.DEFAULT)));
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(2, Policy.DEFAULT)));
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(3, Policy.DEFAULT)));
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(4, Policy.DEFAULT)));
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(5, Policy.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context) {
        throw app.bridge.CodecUtil.unsupported(obj);
    }
}
