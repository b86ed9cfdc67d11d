package app.parcel2;

/**
 * Shared encoder; a always throws whatever p.d_2.e builds from the object.
 */
public final class EncoderOneField implements p4.d_2 {
    public static final EncoderOneField INSTANCE = new EncoderOneField();

    static {
        // Property map for field tag 1; the result is not kept.
        p.d_2.s(p.d_2.n(EncodedMessage.class, new IntKeyedAnnotation(1, Policy.DEFAULT)));
    }

    @Override
    public final void a(Object obj, Object context) {
        throw p.d_2.e(obj);
    }
}
