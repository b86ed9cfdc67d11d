/*
 * encode always fails, throwing what CodecUtil.unsupported returns for the value; at class load,
 * EncodedMessage property maps for ids 1 and 2 are built with Policy.DEFAULT and frozen.
 */
package app.parcel2;

public final class UnsupportedEncoderE implements encoding.Encoder {
    public static final UnsupportedEncoderE INSTANCE = new UnsupportedEncoderE();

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
