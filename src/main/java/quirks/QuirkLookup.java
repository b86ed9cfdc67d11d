package quirks;

import java.util.List;

/** A set of quirk objects, looked up by class. */
public final class QuirkLookup {
    private final List<Object> quirks;

    public QuirkLookup(List<Object> quirks) {
        this.quirks = quirks;
    }

    /** The first quirk that is an instance of type, or null. */
    public Object find(Class<?> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
