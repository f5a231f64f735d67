/*
 * Declares a javax.inject qualifier annotation, kept at runtime, for tagging injected bindings.
 */
package nz.co.garlerex.android.movie.abc.okta.storage.qualifiers

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class ApplicationContext
