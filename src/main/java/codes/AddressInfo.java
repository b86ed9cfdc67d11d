package codes;

/** A postal address read from a detected code: its type code and its lines. */
public final class AddressInfo {
    public final int type;
    public final String[] addressLines;

    public AddressInfo(int type, String[] addressLines) {
        this.type = type;
        this.addressLines = addressLines;
    }
}
