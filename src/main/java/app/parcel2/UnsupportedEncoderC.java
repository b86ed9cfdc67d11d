/*
 * Rejects every value: encode throws whatever exception CodecUtil.unsupported returns for it. On
 * class load the static block builds and freezes seven EncodedMessage property maps, ids 1 through
 * 7, all with Policy.DEFAULT.
 */
package app.parcel2;

public final class UnsupportedEncoderC implements encoding.Encoder {
    public static final UnsupportedEncoderC INSTANCE = new UnsupportedEncoderC();

    static {
        Policy policy = Policy.DEFAULT;
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(1, policy)));
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(2, policy)));
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(3, policy)));
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(4, policy)));
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(5, policy)));
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(6, policy)));
        app.bridge.CodecUtil.freeze(app.bridge.CodecUtil.propertyMap(EncodedMessage.class, new IntKeyedAnnotation(7, policy)));
    }

    @Override
    public final void encode(Object value, Object target) {
        // Every value, of any type, reaches CodecUtil.unsupported, and the exception it returns is
        // thrown here, so no caller ever gets a normal return.
        throw app.bridge.CodecUtil.unsupported(value);
    }
}
