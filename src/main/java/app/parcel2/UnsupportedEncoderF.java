/*
 * An Encoder whose encode always throws the exception CodecUtil.unsupported builds for the value.
 * Its static block freezes EncodedMessage property maps for ids 3, 4 and 5 under Policy.DEFAULT;
 * ids 1 and 2 are not built here.
 */
package app.parcel2;

public final class UnsupportedEncoderF implements encoding.Encoder {
    public static final UnsupportedEncoderF INSTANCE = new UnsupportedEncoderF();

    static {
        Policy policy = Policy.DEFAULT;
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(3, policy)));
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(4, policy)));
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(5, policy)));
    }

    @Override
    public final void encode(Object value, Object target) {
        throw app.bridge.CodecUtil.unsupported(value);
    }
}
