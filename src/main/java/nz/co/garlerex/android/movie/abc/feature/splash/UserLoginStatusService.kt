/*
 * Declares the four login statuses and a stream reporting which one currently applies.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import io.reactivex.Observable

interface UserLoginStatusService {
    enum class LoginStatus {
        STATUS_LOGIN_REQUIRED, STATUS_LOGGED_IN_ENFORCED, STATUS_LOGGED_OUT, STATUS_LOGGED_IN
    }

    val loginActionRequired: Observable<LoginStatus>
}
