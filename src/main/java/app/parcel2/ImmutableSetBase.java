/*
 * Base for immutable sets that compares equal to any Set of the same size whose elements it all
 * contains, and hashes through ObjectsHash.
 */
package app.parcel2;

import java.util.Set;

public abstract class ImmutableSetBase<E> extends AbstractImmutableCollection<E> implements Set<E> {
    public transient ImmutableList<E> asList;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (this != obj) {
            if (obj instanceof Set) {
                Set set = (Set) obj;
                // If containsAll throws on a null or wrong-type element, the exception is caught
                // and the sets count as unequal.
                try {
                    if (size() == set.size() && containsAll(set)) {
                        return true;
                    }
                } catch (NullPointerException | ClassCastException ignored) {
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return ObjectsHash.hashCodeOf(this);
    }
}
