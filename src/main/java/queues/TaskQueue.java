package queues;

import android.os.Handler;

import java.util.concurrent.Executor;

/** A queue that channel handlers run on: tasks run in order on the handler's looper. */
public class TaskQueue implements Executor {
    public final Handler handler;

    public TaskQueue(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable task) {
        handler.post(task);
    }
}
