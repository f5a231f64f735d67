/*
 * Adapts a KeysetRegistry to the KeyRegistry.KeysetHandler interface. Queries read the registry's
 * primitiveMap keys and class, and each getPrimitive call builds a new PrimitiveWrapper over the
 * registry, for the requested class or, in getPrimitiveForAll, for its primaryClass.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Set;

public final class PrimitiveRegistryWrapper implements KeyRegistry.KeysetHandler {
    public final KeysetRegistry registry;

    public PrimitiveRegistryWrapper(KeysetRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final Class<?> getRegistryClass() {
        return registry.getClass();
    }

    @Override
    public final Set<Class<?>> getPrimitives() {
        return registry.primitiveMap.keySet();
    }

    @Override
    public final PrimitiveWrapper getPrimitive(Class primitiveClass) throws GeneralSecurityException {
        try {
            return new PrimitiveWrapper<>(registry, primitiveClass);
        } catch (IllegalArgumentException e) {
            // The wrapper constructor's IllegalArgumentException is rethrown as the checked
            // GeneralSecurityException, so callers see unsupported types as security errors.
            throw new GeneralSecurityException("Primitive type not supported", e);
        }
    }

    @Override
    public final PrimitiveWrapper getPrimitiveForAll() {
        return new PrimitiveWrapper<>(registry, registry.primaryClass);
    }
}
