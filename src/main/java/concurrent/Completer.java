package concurrent;

/** Completes once; later attempts do nothing and report false. */
public final class Completer {
    private boolean completed;

    /** Returns true when this call completed it. */
    public synchronized boolean set(Object value) {
        if (completed) {
            return false;
        }
        completed = true;
        return true;
    }
}
