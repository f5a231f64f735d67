/*
 * Declares one asynchronous call that yields an InviteFriendInfo as a Single.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import nz.co.garlerex.android.movie.abc.feature.splash.impl.InviteFriendInfo
import io.reactivex.Single

interface InviteFriendHandlingService {
    fun handleTag(): Single<InviteFriendInfo>
}
