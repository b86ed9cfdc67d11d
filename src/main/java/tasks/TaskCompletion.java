package tasks;

import java.util.concurrent.CompletableFuture;

/** The completing side of a task: the callbacks that receive a service's answer complete task. */
public class TaskCompletion {
    public final Task task = new Task();

    /** A future that can also be completed without a value. */
    public static final class Task extends CompletableFuture<Object> {
        public boolean complete() {
            return complete(null);
        }
    }
}
