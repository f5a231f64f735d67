/*
 * Builds one Guice injector from the app's modules on first request and reuses it afterwards.
 * application must be set before that first request, because the modules are created from it.
 * getInjector is synchronized, so concurrent first calls create only one injector.
 */
package nz.co.garlerex.android.movie.abc.dependencyinjection

import android.app.Application
import com.google.inject.Guice
import com.google.inject.Injector
import com.google.inject.Module
import nz.co.garlerex.android.movie.abc.appservice.ServicesModule
import nz.co.garlerex.android.movie.abc.dataprovider.DataModule
import unnamed.CoreBindingsModule
import unnamed.ServiceModule

/**
 * The application's Guice injector, built on first use from the app's modules. The application
 * registers itself first (VistaApplication.onCreate), as the modules bind it and its context.
 */
object Injection {

    private var appInjector: Injector? = null

    @JvmStatic
    var application: Application? = null

    @JvmStatic
    @Synchronized
    fun getInjector(): Injector =
            appInjector ?: Guice.createInjector(modules()).also { appInjector = it }

    val injector: Injector
        /**
         * Renamed so this getter does not clash with getInjector() on the JVM.
         */
        @JvmName("injector")
        get() = getInjector()

    private fun modules(): List<Module> {
        // Fails before anything is cached, so a call made after registration can still succeed.
        val app = application ?: throw IllegalStateException("The application has not registered with Injection")
        return listOf(
                ApplicationModule(app),
                ImplementationsModule(),
                DataModule(),
                ServicesModule(),
                CoreBindingsModule(),
                ServiceModule()
        )
    }
}
