/*
 * Attaches one throwable as suppressed onto another, calling addSuppressed directly when
 * SdkVersion.sdkInt is null or at least 19, and through the reflected method held by
 * ThrowableReflection otherwise.
 */
package app.parcel2;

import compat.ThrowableReflection;
import java.lang.reflect.Method;
import sdkinfo.SdkVersion;

public abstract class ThrowableUtils {
    public static void addSuppressedSafely(Throwable throwable, Throwable suppressed) {
        // Throwable.addSuppressed rejects self-suppression, so that case returns early.
        if (throwable == suppressed) {
            return;
        }
        Integer apiLevel = SdkVersion.sdkInt;
        if (apiLevel == null || apiLevel.intValue() >= 19) {
            throwable.addSuppressed(suppressed);
            return;
        }
        // Older platforms reach addSuppressed through reflection
        Method method = ThrowableReflection.addSuppressedMethod;
        // With no reflected method the call does nothing.
        if (method != null) {
            try {
                method.invoke(throwable, suppressed);
            } catch (Throwable error) {
                throw sneakyThrow(error);
            }
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
