/*
 * Holds the fourteen values of a client connection request in final fields, each set once by the
 * constructor. Writing is handed entirely to TypedParcelCreator.writeClientParams, so the field
 * ids and their order in the parcel are decided there, not here.
 */
package app.parcel;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import common.Feature;
import safeparcel.AbstractSafeParcelable;

/** Type 6 of TypedParcelCreator, written by TypedParcelCreator.writeClientParams. */
public final class GmsClientParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GmsClientParams> CREATOR = new TypedParcelCreator(6);
    /** Taken by type 6 when fields 6, 10 or 11 are absent. */
    public static final Scope[] defaultScopes = new Scope[0];
    /**
     * A shared empty array; having no elements, it can be handed to any number of instances
     * without one seeing another's changes.
     */
    public static final Feature[] defaultFeatures = new Feature[0];
    public final int version;
    public final int callingPid;
    public final int callingUid;
    public final String packageName;
    public final IBinder callback;
    public final Scope[] scopes;
    public final Bundle extras;
    public final Account account;
    public final Feature[] features;
    public final Feature[] optionalFeatures;
    public final boolean connectionless;
    public final int apiVersion;
    public final boolean requireAccount;
    public final String attributionTag;

    /**
     * Stores every argument as given, with no copying or null checks, so the arrays and the bundle
     * stay shared with the caller.
     */
    public GmsClientParams(int version, int callingPid, int callingUid, String packageName, IBinder callback, Scope[] scopes,
            Bundle extras, Account account, Feature[] features, Feature[] optionalFeatures, boolean connectionless, int apiVersion,
            boolean requireAccount, String attributionTag) {
        this.version = version;
        this.callingPid = callingPid;
        this.callingUid = callingUid;
        this.packageName = packageName;
        this.callback = callback;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.features = features;
        this.optionalFeatures = optionalFeatures;
        this.connectionless = connectionless;
        this.apiVersion = apiVersion;
        this.requireAccount = requireAccount;
        this.attributionTag = attributionTag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Passes this object, the parcel and the flags straight through; any change to the layout
        // belongs in writeClientParams.
        TypedParcelCreator.writeClientParams(this, parcel, flags);
    }
}
