/*
 * Rejects every value passed to encode by throwing the exception from CodecUtil.unsupported, so
 * encode never returns normally. Its static block freezes EncodedMessage property maps for ids 1,
 * 2 and 3 under Policy.DEFAULT.
 */
package app.parcel2;

public final class UnsupportedEncoderB implements encoding.Encoder {
    public static final UnsupportedEncoderB INSTANCE = new UnsupportedEncoderB();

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
