package systemchannels;

/** Holds the handler currently installed for a channel; null when none is. */
public class HandlerSlot {
    public Object handler;
}
