package d5;

/**
 * The result type in ResultCallback's abstract signature; nothing calls it.
 */
public interface x_2 {
}
