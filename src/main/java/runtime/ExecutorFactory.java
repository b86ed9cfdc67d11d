package runtime;

import java.util.concurrent.Executors;

import inject.Provider;

/** Gives the executor the transport runtime runs its work on: a new single-thread executor. */
public final class ExecutorFactory implements Provider {
    public static final ExecutorFactory instance = new ExecutorFactory();

    private ExecutorFactory() {
    }

    @Override
    public Object get() {
        return Executors.newSingleThreadExecutor();
    }
}
