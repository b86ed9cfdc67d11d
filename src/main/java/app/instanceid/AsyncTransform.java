package app.instanceid;

import futures.PendingResult;

/** Turns an input into a result that may come later. */
public interface AsyncTransform {
    PendingResult apply(Object input);
}
