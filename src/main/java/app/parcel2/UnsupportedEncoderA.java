/*
 * An Encoder that rejects every value: encode always throws the exception CodecUtil.unsupported
 * builds for it. Loading the class also builds and freezes EncodedMessage property maps for ids 1,
 * 2 and 3, each with Policy.DEFAULT.
 */
package app.parcel2;

public final class UnsupportedEncoderA implements encoding.Encoder {
    public static final UnsupportedEncoderA INSTANCE = new UnsupportedEncoderA();

    static {
        Policy policy = Policy.DEFAULT;
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(1, policy)));
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(2, policy)));
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(3, policy)));
    }

    @Override
    public final void encode(Object value, Object target) {
        throw app.bridge.CodecUtil.unsupported(value);
    }
}
