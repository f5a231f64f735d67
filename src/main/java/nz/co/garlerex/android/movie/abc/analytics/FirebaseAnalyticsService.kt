/*
 * Sends analytics to Firebase Analytics, turning each event into a Firebase event with normalized
 * names and keys and string values. It also holds the current order flow, which setFlow stores and
 * getFlow returns. Launch, revenue, login and screen tracking go straight to the matching Firebase
 * calls.
 */
package nz.co.garlerex.android.movie.abc.analytics

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.inject.Inject

import java.util.Locale

import nz.co.garlerex.android.movie.abc.appservice.IContextProvider
import nz.co.garlerex.android.movie.abc.statemachine.StateMachineFlowType

import unnamed.LoyaltyMember

class FirebaseAnalyticsService @Inject constructor(private val contextProvider: IContextProvider): IAnalyticsService{
    /**
     * Created on first use, so the context provider must supply an application context by the
     * first analytics call.
     */
    private val analytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(contextProvider.getApplicationContext())
    }

    /**
     * Starts empty, so getFlow returns an empty string until setFlow runs; Unknown is returned
     * only when null is stored.
     */
    private var flowName: String? = ""
    
    /**
     * Lower-cases in the English locale, turns spaces into underscores, then drops any other
     * non-word characters; for example, Booking Add Food becomes booking_add_food.
     */
    private fun normalize(s: String): String{
        return s.toLowerCase(Locale.ENGLISH).replace(" ", "_", false).replace(Regex("[^\\w\\s]"), "")
    }

    override fun setupAnalyticsService(enabled: Boolean){
        analytics.setAnalyticsCollectionEnabled(enabled)
    }

    override fun getFlow() = flowName ?: "Unknown"

    override fun setFlow(flowType: StateMachineFlowType) {
        // Any flow type not listed below maps to the cinema-first label.
        flowName = when (flowType) {
            StateMachineFlowType.FoodAndDrink -> AnalyticsOrderFlowType.FoodAndDrink.rawValue
            StateMachineFlowType.FilmsFirst -> AnalyticsOrderFlowType.FilmFirst.rawValue
            StateMachineFlowType.Purchases -> AnalyticsOrderFlowType.Purchases.rawValue
            StateMachineFlowType.RecommendedFilms -> AnalyticsOrderFlowType.Recommended.rawValue
            StateMachineFlowType.WatchNow -> AnalyticsOrderFlowType.WatchNow.rawValue
            StateMachineFlowType.WatchList -> AnalyticsOrderFlowType.WatchList.rawValue
            else -> AnalyticsOrderFlowType.CinemaFirst.rawValue
        }
    }

    override fun trackEvent(model: VistaAnalyticsEvent) {

        val bundle = Bundle()

        model.properties.forEach {
            val value = it.value
            // Booleans become the shared true and false label strings; any other value goes
            // through toString, so a ticket count of 3 is sent as "3".
            if (value is Boolean) {
                bundle.putString(normalize(it.key),
                    if (value) AnalyticsBoolString.True.rawValue else AnalyticsBoolString.False.rawValue)
            } else {
                bundle.putString(normalize(it.key), value.toString())
            }
        }

        analytics.logEvent(normalize(model.name), bundle)
    }

    override fun trackLaunch() {
        analytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, Bundle())
    }

    override fun trackLoyaltyMemberLogin(member: LoyaltyMember?) {
        // A null member is ignored, leaving any earlier user id in place.
        if (member == null) return
        analytics.setUserId(member.memberId)
    }

    override fun trackRevenue(amount: Double, currencyCode: String) {
        analytics.logEvent(FirebaseAnalytics.Event.PURCHASE, Bundle().apply {
            putString("currency", currencyCode)
            putDouble("value", amount)
        })
    }

    override fun trackScreen(screenName: String) {
        // Nothing is recorded when there is no current activity.
        contextProvider.currentActivity?.let { analytics.setCurrentScreen(it, screenName, null) }
    }
}
