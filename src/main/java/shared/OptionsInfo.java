package shared;

import holder.ValueHolder;

/** The scan options of an event, held in a tagged holder. */
public final class OptionsInfo {
    public final ValueHolder holder;

    public OptionsInfo(ValueHolder holder) {
        this.holder = holder;
    }
}
