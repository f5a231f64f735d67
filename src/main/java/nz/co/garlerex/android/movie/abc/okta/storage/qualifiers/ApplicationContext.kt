package nz.co.garlerex.android.movie.abc.okta.storage.qualifiers

import javax.inject.Qualifier as BindingQualifier

/**
 * Runtime retention lets the injector read this qualifier by reflection when it resolves bindings.
 */
@Retention(AnnotationRetention.RUNTIME)
@BindingQualifier
annotation class ApplicationContext
