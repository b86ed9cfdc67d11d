/*
 * An Encoder that rejects every value: encode throws the exception CodecUtil.unsupported returns
 * for it. When the class loads, the static block builds and freezes eight EncodedMessage property
 * maps, ids 1 through 8, in ascending order.
 */
package app.parcel2;

public final class UnsupportedEncoderL implements encoding.Encoder {
    public static final UnsupportedEncoderL INSTANCE = new UnsupportedEncoderL();

    static {
        // All eight maps share the one Policy.DEFAULT value read once into policy.
        Policy policy = Policy.DEFAULT;
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(1, policy)));
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(2, policy)));
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(3, policy)));
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(4, policy)));
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(5, policy)));
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(6, policy)));
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(7, policy)));
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(8, policy)));
    }

    @Override
    public final void encode(Object value, Object target) {
        // Whatever the value's type, the exception from CodecUtil.unsupported is thrown, so encode
        // never returns normally.
        throw app.bridge.CodecUtil.unsupported(value);
    }
}
