package app.parcel2;

import java.util.ArrayList;

/**
 * A growable buffer of items; a fresh one is empty.
 */
public final class ItemBuffer extends ArrayList<Object> {
}
