package compat;

import java.lang.reflect.Method;

/**
 * Throwable.addSuppressed looked up by reflection, or null where the platform lacks it.
 */
public abstract class ThrowableReflection {
    public static Method addSuppressedMethod = find();

    private static Method find() {
        try {
            return Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
