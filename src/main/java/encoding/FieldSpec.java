package encoding;

import java.util.Map;

/**
 * A named field with its properties, keyed by property type.
 */
public final class FieldSpec {
    public final String name;
    public final Map properties;

    public FieldSpec(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public Object getProperty(Class type) {
        return this.properties.get(type);
    }
}
