/*
 * An Encoder that rejects every value: encode throws the exception CodecUtil.unsupported builds
 * for it and never returns normally. When the class loads, its static block builds and freezes
 * four EncodedMessage property maps, ids 1 through 4, each with Policy.DEFAULT.
 */
package app.parcel2;

public final class UnsupportedEncoderH implements encoding.Encoder {
    public static final UnsupportedEncoderH INSTANCE = new UnsupportedEncoderH();

    static {
        Policy policy = Policy.DEFAULT;
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(1, policy)));
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(2, policy)));
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(3, policy)));
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(4, policy)));
    }

    @Override
    public final void encode(Object value, Object target) {
        throw app.bridge.CodecUtil.unsupported(value);
    }
}
