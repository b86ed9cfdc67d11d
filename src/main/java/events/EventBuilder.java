package events;

import shared.ModuleType;
import shared.OptionsInfo;

/** The fields of a scan event. */
public final class EventBuilder {
    public ModuleType moduleType;
    public OptionsInfo options;
}
