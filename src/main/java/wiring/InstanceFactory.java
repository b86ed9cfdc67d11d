package wiring;

import inject.Provider;

/** A provider that always gives the instance it was built with (the application context here). */
public class InstanceFactory implements Provider {
    public final Object context;

    public InstanceFactory(Object context) {
        this.context = context;
    }

    @Override
    public Object get() {
        return context;
    }
}
