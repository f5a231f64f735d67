package nz.co.garlerex.android.movie.abc.dependencyinjection

import com.google.inject.Guice
import com.google.inject.Injector
import nz.co.garlerex.android.movie.abc.appservice.ServicesModule
import nz.co.garlerex.android.movie.abc.dataprovider.DataModule

/**
 * The application's Guice injector, built on first use from the app's modules. It needs
 * VistaApplication.current, so it is first asked for in VistaApplication.onCreate.
 */
object Injection {
    private var appInjector: Injector? = null

    @JvmStatic
    @Synchronized
    fun getInjector(): Injector =
            appInjector ?: Guice.createInjector(ApplicationModule(), DataModule(), ServicesModule())
                    .also { appInjector = it }

    val injector: Injector
        @JvmName("injector")
        get() = getInjector()
}
