/*
 * Turns a user login status into a stream of optional destinations, with side effects on order
 * state, notifications and the error stream. Login required emits the forced login page chosen by
 * the social sign-on feature, logged in emits None, and logged out or enforced login emit the
 * first main-flow destination.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import io.reactivex.internal.operators.single.SingleMap

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.feature.airship.AirshipAutoPilot
import nz.co.garlerex.android.movie.abc.feature.featuremanager.FeatureManager
import nz.co.garlerex.android.movie.abc.utils.Optional

import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class LoginStatusToOptionalDestination(
    private val viewModel: MainViewModelImpl
) : (UserLoginStatusService.LoginStatus) -> ObservableSource<out Optional<MainRootDestination>> {
    override fun invoke(action: UserLoginStatusService.LoginStatus): ObservableSource<out Optional<MainRootDestination>> =
        when (action) {
            UserLoginStatusService.LoginStatus.STATUS_LOGIN_REQUIRED -> with(viewModel) {
                // The order is reset and cancelled as soon as invoke runs, not when the returned
                // stream is subscribed.
                orderStateService.resetAndCancelOrder()

                SingleMap(
                    featureManager.getFeature(FeatureManager.FeatureType.SOCIAL_SIGN_ON),
                    ForceLoginOptionalDestination(this)::invoke
                ).toObservable()
            }
            UserLoginStatusService.LoginStatus.STATUS_LOGGED_IN -> {
                // For a logged-in user, notifications are enabled and automation is unpaused
                // before the empty result is emitted.
                AirshipAutoPilot.setNotificationsEnabled(true)
                AirshipAutoPilot.setInAutomationPaused(false)
                Observable.just(Optional.None)
            }
            UserLoginStatusService.LoginStatus.STATUS_LOGGED_OUT,
            UserLoginStatusService.LoginStatus.STATUS_LOGGED_IN_ENFORCED -> {
                // Only the logged-out case pauses automation and posts the logout message;
                // enforced login goes straight to the main flow.
                if (action == UserLoginStatusService.LoginStatus.STATUS_LOGGED_OUT) {
                    AirshipAutoPilot.setNotificationsEnabled(true)
                    AirshipAutoPilot.setInAutomationPaused(true)

                    with(viewModel) {
                        showGeneralError.onNext(stringResources.getString(R.string.logout_message))
                    }
                }

                // take(1) keeps only the first main flow, so later main-flow emissions produce no
                // further destinations.
                ObservableMap(viewModel.run { landingService.getMainFlowObservable() }, MainFlowToOptionalDestination::invoke)
                    .take(1)
            }
        }
}
