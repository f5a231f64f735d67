package nz.co.garlerex.android.movie.abc.dependencyinjection

import android.app.Application
import com.google.inject.Guice
import com.google.inject.Injector
import com.google.inject.Module
import timber.log.Timber

/**
 * The application's Guice injector, built on first use from the app's modules. The application
 * registers itself first (VistaApplication.onCreate), as the modules bind it and its context.
 */
object Injection {

    /**
     * The app's modules besides ApplicationModule. They are found by name, so
     * that the injector holds each one the build holds.
     */
    private val MODULES = listOf(
            "nz.co.garlerex.android.movie.abc.dataprovider.DataModule",
            "nz.co.garlerex.android.movie.abc.appservice.ServicesModule",
            "unnamed.CoreBindingsModule",
            "unnamed.ServiceBindingModule",
            "unnamed.ServiceModule",
            "unnamed.SingletonBindingModule"
    )

    private var appInjector: Injector? = null

    @JvmStatic
    var application: Application? = null

    @JvmStatic
    @Synchronized
    fun getInjector(): Injector =
            appInjector ?: Guice.createInjector(modules()).also { appInjector = it }

    val injector: Injector
        @JvmName("injector")
        get() = getInjector()

    private fun modules(): List<Module> {
        val app = application ?: throw IllegalStateException("The application has not registered with Injection")
        val modules = mutableListOf<Module>(ApplicationModule(app), ImplementationsModule())
        for (name in MODULES) {
            val moduleClass = try {
                Class.forName(name)
            } catch (e: ClassNotFoundException) {
                Timber.w("Module %s is not in the build", name)
                continue
            }
            modules.add(moduleClass.getDeclaredConstructor().newInstance() as Module)
        }
        return modules
    }
}
