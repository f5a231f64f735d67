package unnamed;

/**
 * Converts an instance of one class to an instance of another.
 *
 * @param <F> the type of the original object
 * @param <T> the type converted to
 */
public interface Converter2<F, T> {}
