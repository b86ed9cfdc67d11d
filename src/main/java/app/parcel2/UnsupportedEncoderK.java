/*
 * An Encoder whose encode always throws what CodecUtil.unsupported builds for the value; its
 * static block freezes EncodedMessage property maps for ids 1 and 2 with Policy.DEFAULT.
 */
package app.parcel2;

public final class UnsupportedEncoderK implements encoding.Encoder {
    public static final UnsupportedEncoderK INSTANCE = new UnsupportedEncoderK();

    static {
        Policy policy = Policy.DEFAULT;
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(1, policy)));
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(2, policy)));
    }

    @Override
    public final void encode(Object value, Object target) {
        throw app.bridge.CodecUtil.unsupported(value);
    }
}
