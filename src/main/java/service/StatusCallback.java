package service;

import location.ResultCallback;
import tasks.TaskCompletion;

/**
 * Kind 0: the status callback a one-way request carries. It answers as the location status
 * callback does: a Status of code 0 completes task, any other code fails it.
 */
public class StatusCallback extends ResultCallback {
    public final int kind;

    public StatusCallback(int kind, TaskCompletion task) {
        super(null, task);
        this.kind = kind;
    }
}
