/*
 * Holds a holder's document type, name parts, gender, address, licence number and dates as strings
 * in final fields, and writes each through writeString in declaration order inside one framed
 * safe-parcel object.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;

/** A licence's fourteen texts, at ids 1 to 14; kind 16 of ParcelCreator. */
public final class AddressBook extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AddressBook> CREATOR = new ParcelCreator(16);
    public final String documentType;
    public final String firstName;
    public final String middleName;
    public final String lastName;
    public final String gender;
    public final String addressStreet;
    public final String addressCity;
    public final String addressState;
    public final String addressZip;
    public final String licenseNumber;
    public final String issueDate;
    public final String expiryDate;
    public final String birthDate;
    public final String issuingCountry;

    /**
     * Takes the strings in the same order as the ids they are written at, so the n-th argument
     * ends up at id n; for example addressZip, the ninth, is written at id 9.
     */
    public AddressBook(String documentType, String firstName, String middleName, String lastName,
            String gender, String addressStreet, String addressCity, String addressState,
            String addressZip, String licenseNumber, String issueDate, String expiryDate,
            String birthDate, String issuingCountry) {
        this.documentType = documentType;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.gender = gender;
        this.addressStreet = addressStreet;
        this.addressCity = addressCity;
        this.addressState = addressState;
        this.addressZip = addressZip;
        this.licenseNumber = licenseNumber;
        this.issueDate = issueDate;
        this.expiryDate = expiryDate;
        this.birthDate = birthDate;
        this.issuingCountry = issuingCountry;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObject returns the value finishObject needs to close the object; every field write
        // must sit between the two calls.
        int header = ParcelWriter.beginObject(parcel, 20293);
        // Each string goes through writeString with its id and no separate header; no null check
        // is made here, so what a null field writes is left to writeString.
        ParcelWriter.writeString(parcel, 1, this.documentType);
        ParcelWriter.writeString(parcel, 2, this.firstName);
        ParcelWriter.writeString(parcel, 3, this.middleName);
        ParcelWriter.writeString(parcel, 4, this.lastName);
        ParcelWriter.writeString(parcel, 5, this.gender);
        ParcelWriter.writeString(parcel, 6, this.addressStreet);
        ParcelWriter.writeString(parcel, 7, this.addressCity);
        ParcelWriter.writeString(parcel, 8, this.addressState);
        ParcelWriter.writeString(parcel, 9, this.addressZip);
        ParcelWriter.writeString(parcel, 10, this.licenseNumber);
        ParcelWriter.writeString(parcel, 11, this.issueDate);
        ParcelWriter.writeString(parcel, 12, this.expiryDate);
        ParcelWriter.writeString(parcel, 13, this.birthDate);
        ParcelWriter.writeString(parcel, 14, this.issuingCountry);
        // Closing the object last means it covers every field; a write placed after this call
        // would fall outside it.
        ParcelWriter.finishObject(parcel, header);
    }
}
