package scheduling;

/** The work scheduler's configuration; DEFAULT is the one the runtime uses. */
public final class SchedulerConfig {
    public static final SchedulerConfig DEFAULT = new SchedulerConfig();

    private SchedulerConfig() {
    }
}
