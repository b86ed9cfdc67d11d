/*
 * A list type that adds nothing to its abstract immutable collection base.
 */
package app.parcel2;

import java.util.List;

public abstract class ImmutableList<E> extends AbstractImmutableCollection<E> implements List<E> {
}
