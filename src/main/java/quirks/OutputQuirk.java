package quirks;

/** A quirk of a device's camera outputs. */
public final class OutputQuirk {
}
