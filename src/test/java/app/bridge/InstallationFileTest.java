/*
 * Round-trips an installation entry through the file HostBridge(AppHandle) keeps for each app
 * handle name. It also checks what a read gives for a missing file, a malformed file, and a status
 * number outside the enum.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import core.AppHandle;
import installations.InstallationEntry;
import installations.RegistrationStatus;
import values.RecordBuilder;

/** The installation entry file, through HostBridge(AppHandle). */
@RunWith(RobolectricTestRunner.class)
public class InstallationFileTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void writtenEntryIsReadBackByAnotherBridge() {
        // The no-argument constructor gives the installation builder; fisError is left null.
        RecordBuilder builder = new RecordBuilder();
        builder.fid = "fid-1";
        builder.setRegistrationStatus(RegistrationStatus.REGISTERED);
        builder.authToken = "auth";
        builder.refreshToken = "refresh";
        builder.expiresInSecs = 3600L;
        builder.tokenCreationEpochInSecs = 1700000000L;
        // Written through one bridge and read through a fresh one with the same context and name,
        // so the values must come from the file.
        new HostBridge(new AppHandle(context, "main")).writeInstallation(builder.build());

        InstallationEntry read = new HostBridge(new AppHandle(context, "main")).readInstallation();
        assertEquals("fid-1", read.fid);
        assertEquals(RegistrationStatus.REGISTERED, read.registrationStatus);
        assertEquals("auth", read.authToken);
        assertEquals("refresh", read.refreshToken);
        assertEquals(3600L, read.expiresInSecs);
        assertEquals(1700000000L, read.tokenCreationEpochInSecs);
        // Another app handle name has its own file, which does not exist yet.
        assertNull(new HostBridge(new AppHandle(context, "other")).readInstallation().fid);
    }

    @Test
    public void missingOrBadFileReadsAsDefaults() throws IOException {
        HostBridge bridge = new HostBridge(new AppHandle(context, "main"));
        assertDefaults(bridge.readInstallation());
        // getInstallationFile gives the path both the read and the write use; text that is not
        // JSON reads as defaults, like a missing file.
        Files.writeString(bridge.getInstallationFile().toPath(), "{not json");
        assertDefaults(bridge.readInstallation());

        // A stored status outside the enum is not mapped to the default.
        Files.writeString(bridge.getInstallationFile().toPath(), "{\"Status\": 7}");
        // 7 lies past the enum's constants, and the read throws ArrayIndexOutOfBoundsException
        // instead of giving defaults.
        assertThrows(ArrayIndexOutOfBoundsException.class, bridge::readInstallation);
    }

    /**
     * The defaults are null strings, ATTEMPT_MIGRATION status and zero for both time fields.
     */
    private static void assertDefaults(InstallationEntry entry) {
        assertNull(entry.fid);
        assertEquals(RegistrationStatus.ATTEMPT_MIGRATION, entry.registrationStatus);
        assertNull(entry.authToken);
        assertEquals(0L, entry.expiresInSecs);
        assertEquals(0L, entry.tokenCreationEpochInSecs);
    }
}
