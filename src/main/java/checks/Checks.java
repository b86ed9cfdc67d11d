/*
 * Static precondition helpers that throw IllegalStateException, with or without a message, when a
 * state rule is broken.
 */
package checks;

public abstract class Checks {
    public static void fail() {
        throw new IllegalStateException();
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
