package t7;

/**
 * A property value type in MetadataBuilder's abstract signature; nothing calls it.
 */
public interface l_2 {
}
