package unnamed;

/**
 * Looks up a ClassAdapter by class and tells whether one exists.
 */
public interface ClassLookup2 {
    ClassAdapter getAdapter(Class<?> clazz);

    boolean hasAdapter(Class<?> clazz);
}
