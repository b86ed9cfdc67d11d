/*
 * Wraps an iterator over map entries so that it yields only each entry's value, while hasNext and
 * remove go to the wrapped iterator.
 */
package app.parcel2;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class ValueIterator<V> implements Iterator<V> {
    public final Iterator<Map.Entry<?, V>> delegate;

    public ValueIterator(Iterator<Map.Entry<?, V>> it) {
        // A null iterator fails here, at construction.
        Objects.requireNonNull(it);
        this.delegate = it;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final V next() {
        return this.delegate.next().getValue();
    }

    @Override
    public final void remove() {
        this.delegate.remove();
    }
}
