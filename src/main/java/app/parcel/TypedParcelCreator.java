/*
 * Builds the parcelable values of this package and several others from a Parcel, choosing the
 * class by the integer fixed at construction: each of 0 to 14 picks one class, and any other value
 * yields a StatusResponse. Every branch except 10 reads a header that gives the end position, then
 * reads field headers and dispatches on their ids until that end. Fields never seen keep their
 * defaults, and checkEnd is called before the object is built. newArray follows the same
 * type-to-class mapping, and writeClientParams is the writer whose output case 6 reads.
 */
package app.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

import common.ConnectionResult;
import common.Feature;
import service.PendingIntentResponse;
import service.ResolveRequest;
import service.ResponseFlags;
import location.ClientInfoParams;
import location.LocationCallbackParams;
import location.LocationRequestParams;
import location.LocationUpdateRequest;
import location.StatusResponse;
import app.parcel2.ParcelReader;
import app.parcel2.ParcelWriter;

public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Set once by each CREATOR field: for example AccountAccessResponse passes 2 and
     * AccountSignInRequest passes 1. Being final, it cannot change afterwards, so one creator
     * always builds one class.
     */
    public final int type;

    public TypedParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Writes GmsClientParams as one safe-parcel object under ids 1 to 8 and 10 to 15, the same ids
     * case 6 reads. Neither side uses id 9, so the reader and the writer must be changed together.
     * Each boolean goes out as the int 1 or 0 after its header.
     */
    public static void writeClientParams(GmsClientParams gmsClientParams, Parcel parcel, int flags) {
        // start from beginObject must be passed to finishObject after the last field, so every
        // write for this object has to sit between the two calls.
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(gmsClientParams.version);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(gmsClientParams.callingPid);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(gmsClientParams.callingUid);
        ParcelWriter.writeString(parcel, 4, gmsClientParams.packageName);
        ParcelWriter.writeBinder(parcel, 5, gmsClientParams.callback);
        ParcelWriter.writeTypedArray(parcel, 6, gmsClientParams.scopes, flags);
        ParcelWriter.writeBundle(parcel, 7, gmsClientParams.extras);
        ParcelWriter.writeParcelable(parcel, 8, gmsClientParams.account, flags);
        // Id 9 is skipped between the account and the required features.
        ParcelWriter.writeTypedArray(parcel, 10, gmsClientParams.features, flags);
        ParcelWriter.writeTypedArray(parcel, 11, gmsClientParams.optionalFeatures, flags);
        ParcelWriter.writeHeader(parcel, 12, 4);
        parcel.writeInt(gmsClientParams.connectionless ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 13, 4);
        parcel.writeInt(gmsClientParams.apiVersion);
        ParcelWriter.writeHeader(parcel, 14, 4);
        parcel.writeInt(gmsClientParams.requireAccount ? 1 : 0);
        ParcelWriter.writeString(parcel, 15, gmsClientParams.attributionTag);
        ParcelWriter.finishObject(parcel, start);
    }

    /**
     * Returns a new object on each call, typed as Object; callers cast it to the class chosen by
     * type. A field id that appears twice simply overwrites the earlier value, because each case
     * only assigns.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            // Decodes an InvocationRecord of nine fields: ints under ids 1 to 3, 8 and 9, longs
            // under 4 and 5, and strings under 6 and 7.
            case 0: {
                // end is the position just past this object's data, and the loop below stops once
                // the reader reaches it.
                int end = ParcelReader.readHeader(parcel);
                long fourth = 0;
                long fifth = 0;
                // ninth alone starts at -1 rather than 0, so a record whose parcel lacks id 9
                // carries -1 there.
                int ninth = -1;
                int eighth = 0;
                int first = 0;
                String sixth = null;
                String seventh = null;
                int second = 0;
                int third = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The field id is the low 16 bits of the header, because the cast to char
                    // drops the upper half, so a header of 65537 reads as field 1. Ids with no
                    // case go to skipUnknownField, so data with extra fields still parses.
                    switch ((char) header) {
                        case 1:
                            first = ParcelReader.readIntValue(parcel, header);
                            break;
                        case 2:
                            second = ParcelReader.readIntValue(parcel, header);
                            break;
                        case 3:
                            third = ParcelReader.readIntValue(parcel, header);
                            break;
                        case 4:
                            fourth = ParcelReader.readLongValue(parcel, header);
                            break;
                        case 5:
                            fifth = ParcelReader.readLongValue(parcel, header);
                            break;
                        case 6:
                            sixth = ParcelReader.readStringValue(parcel, header);
                            break;
                        case 7:
                            seventh = ParcelReader.readStringValue(parcel, header);
                            break;
                        case 8:
                            eighth = ParcelReader.readIntValue(parcel, header);
                            break;
                        case 9:
                            ninth = ParcelReader.readIntValue(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // Every header-based branch calls checkEnd with its own end before it builds its
                // result.
                ParcelReader.checkEnd(parcel, end);
                // Constructor arguments follow the ids 1 through 9 in order.
                return new InvocationRecord(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth);
            }
            // Decodes AccountSignInRequest, matching the ids that its writeToParcel emits, so a
            // round trip keeps all four values.
            case 1: {
                int end = ParcelReader.readHeader(parcel);
                int version = 0;
                int requestId = 0;
                GoogleSignInAccount signInAccount = null;
                Account account = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The chain tests id 4 last through the != branch: ids 1 to 3 are read, any id
                    // other than 4 is skipped, and only id 4 reaches the signInAccount read in the
                    // else.
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        version = ParcelReader.readIntValue(parcel, header);
                    } else if (fieldId == 2) {
                        account = (Account) ParcelReader.readParcelableValue(parcel, header, Account.CREATOR);
                    } else if (fieldId == 3) {
                        requestId = ParcelReader.readIntValue(parcel, header);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        signInAccount = (GoogleSignInAccount) ParcelReader.readParcelableValue(parcel, header, GoogleSignInAccount.CREATOR);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new AccountSignInRequest(version, account, requestId, signInAccount);
            }
            // Decodes AccountAccessResponse. Any field missing from the parcel stays null or
            // false, and version stays 0.
            case 2: {
                int end = ParcelReader.readHeader(parcel);
                int version = 0;
                boolean primaryFlag = false;
                boolean secondaryFlag = false;
                IBinder binder = null;
                ConnectionResult connectionResult = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        version = ParcelReader.readIntValue(parcel, header);
                    } else if (fieldId == 2) {
                        // The binder is kept raw; AccountAccessResponse.equals wraps it into an
                        // accessor only when comparing.
                        binder = ParcelReader.readBinder(parcel, header);
                    } else if (fieldId == 3) {
                        connectionResult = (ConnectionResult) ParcelReader.readParcelableValue(parcel, header, ConnectionResult.CREATOR);
                    } else if (fieldId == 4) {
                        primaryFlag = ParcelReader.readBooleanValue(parcel, header);
                    } else if (fieldId != 5) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondaryFlag = ParcelReader.readBooleanValue(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new AccountAccessResponse(version, binder, connectionResult, primaryFlag, secondaryFlag);
            }
            // Decodes ServiceStateParams: a version under id 1, two booleans under ids 2 and 3 and
            // two ints under ids 4 and 5, all passed to the constructor in id order.
            case 3: {
                int end = ParcelReader.readHeader(parcel);
                int version = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                int firstNumber = 0;
                int secondNumber = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        version = ParcelReader.readIntValue(parcel, header);
                    } else if (fieldId == 2) {
                        firstFlag = ParcelReader.readBooleanValue(parcel, header);
                    } else if (fieldId == 3) {
                        secondFlag = ParcelReader.readBooleanValue(parcel, header);
                    } else if (fieldId == 4) {
                        firstNumber = ParcelReader.readIntValue(parcel, header);
                    } else if (fieldId != 5) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondNumber = ParcelReader.readIntValue(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new ServiceStateParams(version, firstFlag, secondFlag, firstNumber, secondNumber);
            }
            // Unlike the other branches, this one builds ConnectionParams with the no-argument
            // constructor and sets its four fields after decoding.
            case 4: {
                int end = ParcelReader.readHeader(parcel);
                int code = 0;
                Feature[] features = null;
                ValidateAccountParams accountParams = null;
                // The bundle comes from id 1 and becomes extras; it stays null when that field is
                // absent.
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        bundle = ParcelReader.readBundle(parcel, header);
                    } else if (fieldId == 2) {
                        features = (Feature[]) ParcelReader.readTypedArrayValue(parcel, header, Feature.CREATOR);
                    } else if (fieldId == 3) {
                        code = ParcelReader.readIntValue(parcel, header);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // Id 4 is a nested ValidateAccountParams, decoded through that class's own
                        // CREATOR.
                        accountParams = (ValidateAccountParams) ParcelReader.readParcelableValue(parcel, header, ValidateAccountParams.CREATOR);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                ConnectionParams connectionParams = new ConnectionParams();
                connectionParams.extras = bundle;
                connectionParams.features = features;
                connectionParams.code = code;
                connectionParams.accountParams = accountParams;
                return connectionParams;
            }
            // Decodes ValidateAccountParams. Id 1 is a nested ServiceStateParams, and ids 4 and 6
            // are int arrays read inline here rather than through a ParcelReader helper.
            case 5: {
                int end = ParcelReader.readHeader(parcel);
                int count = 0;
                int[] firstIds = null;
                int[] secondIds = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                ServiceStateParams serviceState = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            serviceState = (ServiceStateParams) ParcelReader.readParcelableValue(parcel, header, ServiceStateParams.CREATOR);
                            break;
                        case 2:
                            firstFlag = ParcelReader.readBooleanValue(parcel, header);
                            break;
                        case 3:
                            secondFlag = ParcelReader.readBooleanValue(parcel, header);
                            break;
                        case 4: {
                            // size is the length of the field's payload taken from its header, and
                            // dataPosition marks where that payload begins.
                            int size = ParcelReader.readSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            // A zero-length payload gives null, not an empty array, and nothing
                            // more is read for this field.
                            if (size == 0) {
                                firstIds = null;
                                break;
                            } else {
                                firstIds = parcel.createIntArray();
                                // Jumping to dataPosition + size puts the reader at the end of the
                                // field whatever createIntArray consumed, so the next header is
                                // read from the right place; a field starting at 40 with size 12
                                // leaves the reader at 52.
                                parcel.setDataPosition(dataPosition + size);
                                break;
                            }
                        }
                        case 5:
                            count = ParcelReader.readIntValue(parcel, header);
                            break;
                        case 6: {
                            // Handled like id 4: a zero size gives null; otherwise the array is
                            // read and the position is set to the field's end.
                            int size = ParcelReader.readSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                secondIds = null;
                                break;
                            } else {
                                secondIds = parcel.createIntArray();
                                parcel.setDataPosition(dataPosition + size);
                                break;
                            }
                        }
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // count, from id 5, sits between the two arrays in the constructor, so the
                // argument order is not id order.
                return new ValidateAccountParams(serviceState, firstFlag, secondFlag, firstIds, count, secondIds);
            }
            // Decodes GmsClientParams as written by writeClientParams above.
            case 6: {
                int end = ParcelReader.readHeader(parcel);
                // Defaults for absent fields: an empty Bundle for extras and the shared
                // defaultScopes and defaultFeatures arrays of GmsClientParams.
                Bundle extras = new Bundle();
                Scope[] scopes = GmsClientParams.defaultScopes;
                Feature[] features = GmsClientParams.defaultFeatures;
                String packageName = null;
                IBinder callback = null;
                Account account = null;
                String attributionTag = null;
                int version = 0;
                int callingPid = 0;
                int callingUid = 0;
                int apiVersion = 0;
                boolean connectionless = false;
                boolean requireAccount = false;
                // optionalFeatures copies features before the loop, so it keeps defaultFeatures
                // when id 11 is missing, even if id 10 later replaces features.
                Feature[] optionalFeatures = features;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // There is no case for 9, so that id goes to skipUnknownField; the writer
                    // never emits it.
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readIntValue(parcel, header);
                            break;
                        case 2:
                            callingPid = ParcelReader.readIntValue(parcel, header);
                            break;
                        case 3:
                            callingUid = ParcelReader.readIntValue(parcel, header);
                            break;
                        case 4:
                            packageName = ParcelReader.readStringValue(parcel, header);
                            break;
                        case 5:
                            callback = ParcelReader.readBinder(parcel, header);
                            break;
                        case 6:
                            scopes = (Scope[]) ParcelReader.readTypedArrayValue(parcel, header, Scope.CREATOR);
                            break;
                        case 7:
                            // A present id 7 replaces the empty default bundle with whatever
                            // readBundle returns.
                            extras = ParcelReader.readBundle(parcel, header);
                            break;
                        case 8:
                            account = (Account) ParcelReader.readParcelableValue(parcel, header, Account.CREATOR);
                            break;
                        case 10:
                            features = (Feature[]) ParcelReader.readTypedArrayValue(parcel, header, Feature.CREATOR);
                            break;
                        case 11:
                            optionalFeatures = (Feature[]) ParcelReader.readTypedArrayValue(parcel, header, Feature.CREATOR);
                            break;
                        case 12:
                            connectionless = ParcelReader.readBooleanValue(parcel, header);
                            break;
                        case 13:
                            apiVersion = ParcelReader.readIntValue(parcel, header);
                            break;
                        case 14:
                            requireAccount = ParcelReader.readBooleanValue(parcel, header);
                            break;
                        case 15:
                            attributionTag = ParcelReader.readStringValue(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // The arguments keep id order, with id 9 absent.
                return new GmsClientParams(version, callingPid, callingUid, packageName, callback, scopes, extras, account, features, optionalFeatures, connectionless, apiVersion, requireAccount, attributionTag);
            }
            // Decodes ResolveRequest: id 1 holds the flag and id 2 the code, yet the constructor
            // takes the code first.
            case 7: {
                int end = ParcelReader.readHeader(parcel);
                int code = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        flag = ParcelReader.readBooleanValue(parcel, header);
                    } else if (fieldId != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        code = ParcelReader.readIntValue(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new ResolveRequest(code, flag);
            }
            // Decodes PendingIntentResponse. Its only known id is 1, a PendingIntent, which stays
            // null when absent.
            case 8: {
                int end = ParcelReader.readHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        pendingIntent = (PendingIntent) ParcelReader.readParcelableValue(parcel, header, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new PendingIntentResponse(pendingIntent);
            }
            // Decodes ResponseFlags, with the code under id 1 and the flag under id 2, the reverse
            // of case 7's ids.
            case 9: {
                int end = ParcelReader.readHeader(parcel);
                int code = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        code = ParcelReader.readIntValue(parcel, header);
                    } else if (fieldId != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        flag = ParcelReader.readBooleanValue(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new ResponseFlags(code, flag);
            }
            // ParcelImpl reads the parcel itself, so this branch reads no header and makes no
            // checkEnd call; the data must be in the layout ParcelImpl reads.
            case 10:
                return new ParcelImpl(parcel);
            // Decodes LocationUpdateRequest. Id 5 has no case and is skipped, and the tag comes
            // from id 6.
            case 11: {
                int end = ParcelReader.readHeader(parcel);
                IBinder firstBinder = null;
                IBinder secondBinder = null;
                PendingIntent pendingIntent = null;
                String tag = null;
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        code = ParcelReader.readIntValue(parcel, header);
                    } else if (fieldId == 2) {
                        firstBinder = ParcelReader.readBinder(parcel, header);
                    } else if (fieldId == 3) {
                        secondBinder = ParcelReader.readBinder(parcel, header);
                    } else if (fieldId == 4) {
                        pendingIntent = (PendingIntent) ParcelReader.readParcelableValue(parcel, header, PendingIntent.CREATOR);
                    } else if (fieldId != 6) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        tag = ParcelReader.readStringValue(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // Arguments are the code, the binders from ids 2 and 3, the PendingIntent from id
                // 4 and the tag from id 6.
                return new LocationUpdateRequest(code, firstBinder, secondBinder, pendingIntent, tag);
            }
            // limit stays Long.MAX_VALUE when field 14 is absent. Field 5 is a list of
            // ClientInfoParams. Ids 2, 3, 4, 6, 7 and 10 have no case and are skipped.
            case 12: {
                // Decodes LocationRequestParams; the nested LocationRequest under id 1 is built by
                // its own CREATOR.
                int end = ParcelReader.readHeader(parcel);
                ArrayList clients = null;
                LocationRequest locationRequest = null;
                long limit = Long.MAX_VALUE;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                boolean fourthFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        locationRequest = (LocationRequest) ParcelReader.readParcelableValue(parcel, header, LocationRequest.CREATOR);
                    } else if (fieldId == 5) {
                        // clients stays null when id 5 is absent; each element is decoded with
                        // ClientInfoParams.CREATOR.
                        clients = ParcelReader.readTypedList(parcel, header, ClientInfoParams.CREATOR);
                    } else if (fieldId == 8) {
                        firstFlag = ParcelReader.readBooleanValue(parcel, header);
                    } else if (fieldId == 9) {
                        secondFlag = ParcelReader.readBooleanValue(parcel, header);
                    } else if (fieldId == 14) {
                        limit = ParcelReader.readLongValue(parcel, header);
                    } else {
                        // Ids 11 to 13 are handled in a nested switch, with the same effect as
                        // further else-if branches; every other id still reaches skipUnknownField.
                        switch (fieldId) {
                            case 11:
                                thirdFlag = ParcelReader.readBooleanValue(parcel, header);
                                break;
                            case 12:
                                fourthFlag = ParcelReader.readBooleanValue(parcel, header);
                                break;
                            case 13:
                                // Read to advance past the field; the value is not kept.
                                ParcelReader.readStringValue(parcel, header);
                                break;
                            default:
                                ParcelReader.skipUnknownField(parcel, header);
                                break;
                        }
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // The four flags come from ids 8, 9, 11 and 12 and reach the constructor in that
                // order, with limit passed last.
                return new LocationRequestParams(locationRequest, clients, firstFlag, secondFlag, thirdFlag, fourthFlag, limit);
            }
            // Decodes LocationCallbackParams, which holds a nested LocationRequestParams, three
            // binders, a PendingIntent and a tag.
            case 13: {
                int end = ParcelReader.readHeader(parcel);
                // code starts at 1, not 0, so a parcel without id 1 yields code 1.
                int code = 1;
                LocationRequestParams requestParams = null;
                IBinder firstBinder = null;
                IBinder secondBinder = null;
                PendingIntent pendingIntent = null;
                IBinder thirdBinder = null;
                String tag = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Id 7 has no case and is skipped.
                    switch ((char) header) {
                        case 1:
                            code = ParcelReader.readIntValue(parcel, header);
                            break;
                        case 2:
                            requestParams = (LocationRequestParams) ParcelReader.readParcelableValue(parcel, header, LocationRequestParams.CREATOR);
                            break;
                        case 3:
                            firstBinder = ParcelReader.readBinder(parcel, header);
                            break;
                        case 4:
                            pendingIntent = (PendingIntent) ParcelReader.readParcelableValue(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 5:
                            secondBinder = ParcelReader.readBinder(parcel, header);
                            break;
                        case 6:
                            thirdBinder = ParcelReader.readBinder(parcel, header);
                            break;
                        case 8:
                            tag = ParcelReader.readStringValue(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // Argument order differs from id order: code (1), params (2), binder (3), binder
                // (5), PendingIntent (4), binder (6), tag (8).
                return new LocationCallbackParams(code, requestParams, firstBinder, secondBinder, pendingIntent, thirdBinder, tag);
            }
            // Decodes ClientInfoParams. Ids 2 and 5 have no case and are skipped.
            case 14: {
                int end = ParcelReader.readHeader(parcel);
                String firstName = null;
                String secondName = null;
                String thirdName = null;
                ArrayList features = null;
                ClientInfoParams parent = null;
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        code = ParcelReader.readIntValue(parcel, header);
                    } else if (fieldId == 3) {
                        firstName = ParcelReader.readStringValue(parcel, header);
                    } else if (fieldId == 4) {
                        secondName = ParcelReader.readStringValue(parcel, header);
                    } else if (fieldId == 6) {
                        thirdName = ParcelReader.readStringValue(parcel, header);
                    } else if (fieldId == 7) {
                        // Id 7 holds another ClientInfoParams as the parent, decoded through
                        // ClientInfoParams.CREATOR; parent stays null when absent.
                        parent = (ClientInfoParams) ParcelReader.readParcelableValue(parcel, header, ClientInfoParams.CREATOR);
                    } else if (fieldId != 8) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // Id 8 is the last known id and is reached through the != branch; it holds
                        // a list of Feature.
                        features = ParcelReader.readTypedList(parcel, header, Feature.CREATOR);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new ClientInfoParams(code, firstName, secondName, thirdName, features, parent);
            }
            // Any type outside 0 to 14, negative values included, decodes a StatusResponse with
            // one Status field under id 1.
            default: {
                int end = ParcelReader.readHeader(parcel);
                Status status = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        status = (Status) ParcelReader.readParcelableValue(parcel, header, Status.CREATOR);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new StatusResponse(status);
            }
        }
    }

    /**
     * Allocates an array of the class that createFromParcel builds for the same type, with all
     * size slots null. The default again covers every type outside 0 to 14.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new InvocationRecord[size];
            case 1:
                return new AccountSignInRequest[size];
            case 2:
                return new AccountAccessResponse[size];
            case 3:
                return new ServiceStateParams[size];
            case 4:
                return new ConnectionParams[size];
            case 5:
                return new ValidateAccountParams[size];
            case 6:
                return new GmsClientParams[size];
            case 7:
                return new ResolveRequest[size];
            case 8:
                return new PendingIntentResponse[size];
            case 9:
                return new ResponseFlags[size];
            case 10:
                return new ParcelImpl[size];
            case 11:
                return new LocationUpdateRequest[size];
            case 12:
                return new LocationRequestParams[size];
            case 13:
                return new LocationCallbackParams[size];
            case 14:
                return new ClientInfoParams[size];
            default:
                return new StatusResponse[size];
        }
    }
}
