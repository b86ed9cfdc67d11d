package app.bridge;

import encoding.EncodingFailure;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Helpers for building field property maps and the failure of an encoder that takes no value.
 */
public abstract class CodecUtil {
    public static HashMap propertyMap(Class type, Object property) {
        HashMap properties = new HashMap();
        properties.put(type, property);
        return properties;
    }

    // An unmodifiable copy, so later changes to the argument do not reach it
    public static Map freeze(Map properties) {
        return Collections.unmodifiableMap(new HashMap(properties));
    }

    public static EncodingFailure unsupported(Object value) {
        return new EncodingFailure("Couldn't find encoder for type ".concat(String.valueOf(value.getClass().getCanonicalName())));
    }
}
