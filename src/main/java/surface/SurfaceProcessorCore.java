package surface;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** A surface processor: it works on its executor and keeps the outputs handed to it until released. */
public class SurfaceProcessorCore {
    public final AtomicBoolean released = new AtomicBoolean(false);
    public final Executor executor;
    /** The outputs handed to this processor, in order. */
    public final List<SurfaceOutputHandle> outputs = new ArrayList<>();

    public SurfaceProcessorCore(Executor executor) {
        this.executor = executor;
    }

    /**
     * Runs run on the processor's executor, or otherwise instead when the processor has been
     * released by the time the executor gets to it.
     */
    public void runOrDefer(Runnable run, Runnable otherwise) {
        executor.execute(() -> {
            if (released.get()) {
                otherwise.run();
            } else {
                run.run();
            }
        });
    }
}
