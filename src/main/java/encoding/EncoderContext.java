package encoding;

import java.io.IOException;

/**
 * Receives the fields of a message; each call returns the context so calls can be chained.
 */
public interface EncoderContext {
    EncoderContext add(FieldSpec field, Object value) throws IOException;

    EncoderContext addInt(FieldSpec field, int value) throws IOException;

    EncoderContext addLong(FieldSpec field, long value) throws IOException;
}
