package encoding;

import java.io.IOException;

/**
 * Writes a value into a target context; Encoder and ScalarEncoder are its two roles.
 */
public interface BasicEncoder {
    void encode(Object value, Object target) throws IOException;
}
