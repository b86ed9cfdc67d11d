package result;

/**
 * A result that holds the exception of a failed call instead of a value.
 */
public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
