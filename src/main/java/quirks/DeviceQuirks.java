package quirks;

import java.util.ArrayList;

/** The quirks of the device this runs on. No device-specific quirk is known here, so it holds none. */
public final class DeviceQuirks {
    public static final QuirkLookup instance = new QuirkLookup(new ArrayList<>());

    private DeviceQuirks() {
    }
}
