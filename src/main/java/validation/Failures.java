/*
 * A static helper that throws IllegalArgumentException carrying the caller's message.
 */
package validation;

public final class Failures {
    private Failures() {
    }

    public static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
