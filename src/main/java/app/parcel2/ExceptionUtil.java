/*
 * Rethrows, unchecked and unchanged, the exception held by a result.Failure; any other argument,
 * null included, returns with no effect.
 */
package app.parcel2;

import result.Failure;

public abstract class ExceptionUtil {
    public static final void throwIfFailure(Object obj) {
        if (obj instanceof Failure) {
            throw sneakyThrow(((Failure) obj).exception);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
