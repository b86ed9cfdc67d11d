/*
 * get and size read straight from the array, so the list's length never changes and an index
 * outside it throws ArrayIndexOutOfBoundsException.
 */
package app.parcel2;

import java.util.AbstractList;

/**
 * A fixed-size list whose slots start empty.
 */
public abstract class BaseList extends AbstractList<Object> {
    public final Object[] elements;

    public BaseList(int size) {
        this.elements = new Object[size];
    }

    @Override
    public Object get(int index) {
        return this.elements[index];
    }

    @Override
    public int size() {
        return this.elements.length;
    }
}
