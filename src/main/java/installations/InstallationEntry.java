/*
 * An immutable record of one installation's identifier, registration status, tokens, expiry values
 * and error text. The constructor only copies its seven arguments and does no validation, so null
 * strings, a null status or negative times pass through unchanged.
 */
package installations;

/** One persisted installation, as written to and read from the installation file. */
public final class InstallationEntry {
    public final String fid;
    public final RegistrationStatus registrationStatus;
    public final String authToken;
    public final String refreshToken;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;
    public final String fisError;

    /**
     * Arguments are stored in the order given; swapping the two String token parameters would not
     * be caught by the compiler.
     */
    public InstallationEntry(String fid, RegistrationStatus registrationStatus, String authToken, String refreshToken,
            long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
        this.fid = fid;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }
}
