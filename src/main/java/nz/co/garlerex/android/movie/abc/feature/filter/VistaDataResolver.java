/*
 * Resolves a VistaData store from the Guice Injector by class; since the Class is raw, a
 * non-VistaData type fails only at the runtime cast.
 */
package nz.co.garlerex.android.movie.abc.feature.filter;

import com.google.inject.Inject;
import com.google.inject.Injector;

import nz.co.garlerex.android.movie.abc.dataprovider.data.VistaData;

/**
 * Finds the app's store of one kind of data, such as CinemaData, by its class.
 */
public class VistaDataResolver {

    private final Injector injector;

    @Inject
    public VistaDataResolver(Injector injector) {
        this.injector = injector;
    }

    @SuppressWarnings("rawtypes")
    public VistaData getVistaData(Class vistaDataType) {
        return (VistaData) injector.getInstance(vistaDataType);
    }
}
