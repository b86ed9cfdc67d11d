/*
 * Holds a fixed tag and integer encoding Policy and returns them unchanged through the
 * EncodedMessage accessors.
 */
package app.parcel2;

public final class IntKeyedAnnotation implements EncodedMessage {
    public final int tag;
    public final Policy intEncoding;

    public IntKeyedAnnotation(int tag, Policy intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public int tag() {
        return this.tag;
    }

    @Override
    public Policy intEncoding() {
        return this.intEncoding;
    }
}
