/*
 * A size-0 list: BaseList gets 0, and a fresh ItemBuffer is kept only if empty, otherwise
 * Checks.fail runs.
 */
package app.parcel2;

import checks.Checks;
import java.io.Serializable;

public final class EmptyList extends BaseList implements Serializable {
    public final transient ItemBuffer items;

    public EmptyList() {
        super(0);
        final ItemBuffer buffer = new ItemBuffer();
        if (!buffer.isEmpty()) {
            Checks.fail();
            throw null;
        }
        this.items = buffer;
    }
}
