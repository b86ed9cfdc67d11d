package app.parcel2;

/**
 * Shared encoder; a always throws whatever p.d_2.e builds from the object.
 */
public final class EncoderTwoFields implements p4.d_2 {
    public static final EncoderTwoFields INSTANCE = new EncoderTwoFields();

    static {
        // Property maps for field tags 1 and 2; the results are not kept.
        p.d_2.s(p.d_2.n(EncodedMessage.class, new IntKeyedAnnotation(1, Policy.DEFAULT)));
        p.d_2.s(p.d_2.n(EncodedMessage.class, new IntKeyedAnnotation(2, Policy.DEFAULT)));
    }

    @Override
    public final void a(Object obj, Object context) {
        throw p.d_2.e(obj);
    }
}
