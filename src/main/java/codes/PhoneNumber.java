package codes;

/** A phone number read from a detected code, with its type code. */
public final class PhoneNumber {
    public final String number;
    public final int type;

    public PhoneNumber(String number, int type) {
        this.number = number;
        this.type = type;
    }
}
