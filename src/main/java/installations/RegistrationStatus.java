package installations;

/** Stored by ordinal in the installation file, so the order of the constants is fixed. */
public enum RegistrationStatus {
    ATTEMPT_MIGRATION,
    REGISTERED
}
