/*
 * A record holder with two independent field sets. One is the seven final, nullable system chrome
 * style values, fixed at construction. The other is the mutable installation fields, which build()
 * copies into a new InstallationEntry. An installation builder goes through the no-argument
 * constructor, so every style field on it stays null.
 */
package values;

import installations.InstallationEntry;
import installations.RegistrationStatus;
import systemchannels.Brightness;

/**
 * Two roles in one class. The seven-argument constructor makes the system chrome style decoded
 * from the platform channel (a null field means "not given"). The no-argument constructor makes an
 * installation builder: set its fields, then build().
 */
public class RecordBuilder {
    public final Integer statusBarColor;
    public final Brightness statusBarIconBrightness;
    public final Boolean statusBarContrastEnforced;
    public final Integer navigationBarColor;
    public final Brightness navigationBarIconBrightness;
    public final Integer navigationBarDividerColor;
    public final Boolean navigationBarContrastEnforced;

    public String fid;
    public String authToken;
    public String refreshToken;
    public Long expiresInSecs;
    public Long tokenCreationEpochInSecs;
    public String fisError;
    /**
     * Private, so it can be set only through setRegistrationStatus; if it is never set, build()
     * passes null as the status.
     */
    private RegistrationStatus registrationStatus;

    public RecordBuilder(Integer statusBarColor, Brightness statusBarIconBrightness, Boolean statusBarContrastEnforced,
            Integer navigationBarColor, Brightness navigationBarIconBrightness, Integer navigationBarDividerColor,
            Boolean navigationBarContrastEnforced) {
        this.statusBarColor = statusBarColor;
        this.statusBarIconBrightness = statusBarIconBrightness;
        this.statusBarContrastEnforced = statusBarContrastEnforced;
        this.navigationBarColor = navigationBarColor;
        this.navigationBarIconBrightness = navigationBarIconBrightness;
        this.navigationBarDividerColor = navigationBarDividerColor;
        this.navigationBarContrastEnforced = navigationBarContrastEnforced;
    }

    public RecordBuilder() {
        // Delegates with seven nulls, so an installation builder reads as a style in which nothing
        // is given.
        this(null, null, null, null, null, null, null);
    }

    public void setRegistrationStatus(RegistrationStatus registrationStatus) {
        this.registrationStatus = registrationStatus;
    }

    /**
     * Reads the fields at call time, so values set after one build() affect the next. Unset fields
     * go through as null. Arguments are positional: fid, status, auth token, refresh token,
     * expiry, creation time, error.
     */
    public InstallationEntry build() {
        return new InstallationEntry(fid, registrationStatus, authToken, refreshToken, expiresInSecs,
                tokenCreationEpochInSecs, fisError);
    }
}
