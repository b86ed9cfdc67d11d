package app.instanceid

/** TypedDelegate's name for the quirk set it reads the capture quirk from. */
typealias QuirkLookup = quirks.QuirkLookup
