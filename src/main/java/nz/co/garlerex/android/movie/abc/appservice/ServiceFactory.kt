/*
 * Process-wide holder of the Guice injector. It is null until `setInjector` is called, and each
 * later call replaces it.
 */
package nz.co.garlerex.android.movie.abc.appservice

import com.google.inject.Injector

/**
 * Holds the application's injector for the services that are built outside of it.
 */
object ServiceFactory {
    private var injector: Injector? = null

    @JvmStatic
    fun setInjector(injector: Injector) {
        this.injector = injector
    }
}
