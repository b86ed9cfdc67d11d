package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;

/** An address: its type and lines; kind 10 of ParcelCreator. */
public final class ChoiceList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ChoiceList> CREATOR = new ParcelCreator(10);
    public final int type;
    public final String[] addressLines;

    public ChoiceList(int type, String[] addressLines) {
        this.type = type;
        this.addressLines = addressLines;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.type);
        // The string array goes in the long form, its size patched once written.
        ParcelWriter.writeStringArray(parcel, 2, this.addressLines);
        ParcelWriter.finishObject(parcel, header);
    }
}
