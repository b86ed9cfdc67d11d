/*
 * encode always throws what CodecUtil.unsupported builds; loading the class freezes one
 * EncodedMessage property map for id 1 with Policy.DEFAULT.
 */
package app.parcel2;

public final class UnsupportedEncoderI implements encoding.Encoder {
    public static final UnsupportedEncoderI INSTANCE = new UnsupportedEncoderI();

    static {
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(1, Policy.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object target) {
        throw app.bridge.CodecUtil.unsupported(value);
    }
}
