/*
 * Lookup contract that maps a class to its Adapter and reports whether a class is registered.
 */
package unnamed;

public interface AdapterRegistry {
    Adapter getAdapter(Class clazz);

    boolean isRegistered(Class cls);
}
