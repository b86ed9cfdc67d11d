package app.parcel;

import java.util.ArrayList;

/** Holds the operations still waiting for an answer; each removes itself on release. */
public final class Client {
    public final ArrayList<PendingOperation> pending = new ArrayList<>();
}
