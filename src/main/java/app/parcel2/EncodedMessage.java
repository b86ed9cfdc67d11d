package app.parcel2;

/**
 * The protocol-buffer property of a field: its tag and the form its integers take.
 */
public interface EncodedMessage {
    int tag();

    Policy intEncoding();
}
