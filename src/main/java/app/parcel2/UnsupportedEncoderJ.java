/*
 * Every call to encode fails with the exception CodecUtil.unsupported returns for the value, so it
 * never completes normally. Loading the class runs a static block that builds and freezes
 * EncodedMessage property maps for ids 1, 2, 3 and 4 under Policy.DEFAULT.
 */
package app.parcel2;

public final class UnsupportedEncoderJ implements encoding.Encoder {
    public static final UnsupportedEncoderJ INSTANCE = new UnsupportedEncoderJ();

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
