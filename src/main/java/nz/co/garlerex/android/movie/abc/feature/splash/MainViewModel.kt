/*
 * Contract between the main screen and its view model: the screen reports launch, foregrounding,
 * URLs and user choices through the methods, and reacts to the observables for navigation, errors
 * and dialogs.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import android.net.Uri
import nz.co.garlerex.android.movie.abc.feature.pushnotification.PushMessageInfo
import nz.co.garlerex.android.movie.abc.utils.Optional
import kotlin.Unit
import io.reactivex.Observable

interface MainViewModel {
    fun applicationLaunched(launchData: String)
    fun applicationForegrounded()

    val gotoMainView: Observable<MainRootDestination>

    val showGeneralError: Observable<String>
    val showAnalyticsOptInOptions: Observable<Unit>
    val showUpcomingBookingDialog: Observable<String>
    val launchProcessEvents: Observable<LaunchProcessEvents>

    fun notificationBannerSelected(pushMessageInfo: PushMessageInfo)
    fun selectAnalytics(optIn: Boolean)
    fun selectUpcomingBooking(showDetails: Boolean, bookingId: String)

    /**
     * Optional carries the update URL, which may be absent, because an RxJava Observable cannot
     * emit null.
     */
    val showForceUpgradeDialog: Observable<Optional<String>>
    val showRecommendedUpgradeDialog: Observable<Optional<String>>
    fun completeRecommendedUpgradeOption()

    fun applicationReceivedURL(url: Uri?)

}
