/*
 * Guice module that binds the analytics interfaces to their implementations in singleton scope.
 * Every injection therefore shares one analytics service and one opt-in helper.
 */
package nz.co.garlerex.android.movie.abc.analytics

import com.google.inject.AbstractModule
import com.google.inject.Singleton
import nz.co.garlerex.android.movie.abc.analytics.optin.AnalyticsOptInService
import nz.co.garlerex.android.movie.abc.analytics.optin.impl.VistaAnalyticsTrackingOptInHelperImpl

/**
 * Binds the analytics service and the user's opt-in to analytics.
 */
class AnalyticsModule : AbstractModule() {
    override fun configure() {
        bind(IAnalyticsService::class.java).to(FirebaseAnalyticsService::class.java).`in`(Singleton::class.java)
        // Singleton scope gives every `IAnalyticsService` and `AnalyticsOptInService` injection
        // the same instance.
        bind(AnalyticsOptInService::class.java).to(VistaAnalyticsTrackingOptInHelperImpl::class.java).`in`(Singleton::class.java)
    }
}
