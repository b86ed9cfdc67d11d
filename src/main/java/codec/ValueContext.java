package codec;

import app.parcel2.ProtoWriter;
import encoding.EncodingFailure;
import encoding.FieldSpec;
import java.io.IOException;

/**
 * What a ScalarEncoder writes through: ProtoWriter sets field and skipDefault and clears encoded
 * before each call, and the encoder puts out its one value with add.
 */
public final class ValueContext {
    public final ProtoWriter writer;
    public final int kind;
    public boolean encoded;
    public FieldSpec field;
    public boolean skipDefault;

    public ValueContext(ProtoWriter writer, int kind) {
        this.writer = writer;
        this.kind = kind;
    }

    // Writes value under field as ProtoWriter writes any field value; a second value fails
    public ValueContext add(Object value) throws IOException {
        if (this.encoded) {
            throw new EncodingFailure("A scalar encoder writes one value only");
        }
        this.encoded = true;
        this.writer.encodeValue(this.field, value, this.skipDefault);
        return this;
    }
}
