/*
 * Builder contract: withProperty returns a builder for chaining, and build yields the result.
 */
package app.parcel2;

public abstract class MetadataBuilder {
    public abstract Object build();

    public abstract MetadataBuilder withProperty(String name, t7.l_2 value);
}
