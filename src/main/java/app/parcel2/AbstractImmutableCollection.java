package app.parcel2;

import java.util.AbstractCollection;

/**
 * A collection whose mutators throw UnsupportedOperationException, as AbstractCollection's do
 * when the iterator does not remove.
 */
public abstract class AbstractImmutableCollection<E> extends AbstractCollection<E> {
}
