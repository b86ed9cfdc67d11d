package app.parcel;

public final class Util {
    private Util() {
    }

    /** True when both are null or first equals second. */
    public static boolean equal(Object first, Object second) {
        return first == second || (first != null && first.equals(second));
    }
}
