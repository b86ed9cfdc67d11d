/*
 * Each provider starts null and is set from outside, since the class has no constructor or
 * setters.
 */
package runtime;

import holders.TaggedValue;
import inject.Provider;

/** The transport runtime's providers, wired by TypedDelegate.buildComponent. */
public final class RuntimeComponent {
    public Provider executor;
    public Provider applicationContext;
    public Provider backendRegistry;
    public TaggedValue storeConfig;
    public Provider eventStore;
    public Provider runtime;
}
