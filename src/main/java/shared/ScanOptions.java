package shared;

/** The options a scan runs with; an event carries them as they are. */
public final class ScanOptions {
}
