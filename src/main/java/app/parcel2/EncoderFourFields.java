package app.parcel2;

/**
 * Stateless shared encoder; a never returns normally and always throws whatever p.d_2.e builds
 * from the object.
 */
public final class EncoderFourFields implements p4.d_2 {
    public static final EncoderFourFields INSTANCE = new EncoderFourFields();

    static {
        // Property maps for field tags 1 to 4; the results are not kept.
        p.d_2.s(p.d_2.n(EncodedMessage.class, new IntKeyedAnnotation(1, Policy.DEFAULT)));
        p.d_2.s(p.d_2.n(EncodedMessage.class, new IntKeyedAnnotation(2, Policy.DEFAULT)));
        p.d_2.s(p.d_2.n(EncodedMessage.class, new IntKeyedAnnotation(3, Policy.DEFAULT)));
        p.d_2.s(p.d_2.n(EncodedMessage.class, new IntKeyedAnnotation(4, Policy.DEFAULT)));
    }

    @Override
    public final void a(Object obj, Object context) {
        throw p.d_2.e(obj);
    }
}
