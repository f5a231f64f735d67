package nz.co.garlerex.android.movie.abc.dependencyinjection

/**
 * Resolves immediately from the global injector; use lazyInject for properties initialised before
 * injection is ready.
 */
inline fun <reified T> inject(): T = Injection.getInjector().getInstance(T::class.java)

/**
 * Returns a lazy injector.
 *
 * Example:
 *  private val myDependency: MyDependency by lazyInject()
 */
inline fun <reified T> lazyInject(): Lazy<T> = lazy { Injection.getInjector().getInstance(T::class.java) }
