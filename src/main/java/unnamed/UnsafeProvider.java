/*
 * Finds the sun.misc.Unsafe instance by reflection and returns null if none is found. Being a
 * PrivilegedExceptionAction, it can be handed to AccessController.doPrivileged, which calls run.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeProvider
        implements PrivilegedExceptionAction {

    /* Scans the static fields of Unsafe and returns the first one holding an Unsafe instance */
    public static final Unsafe getUnsafe()
            throws IllegalAccessException {

        for (final Field field : Unsafe.class.getDeclaredFields()) {

            field.setAccessible(true);

            // get(null) reads a static field's value; primitive fields come back boxed and fail
            // the isInstance check.
            final Object object =
                    field.get(null);

            if (Unsafe.class.isInstance(object)) {

                return Unsafe.class.cast(object);
            }
        }

        return null;
    }

    @Override
    public Object run()
            throws IllegalAccessException {

        return getUnsafe();
    }
}
