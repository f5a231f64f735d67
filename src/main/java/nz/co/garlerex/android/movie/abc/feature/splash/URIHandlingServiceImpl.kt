/*
 * Handles a received URI only by passing it to the invite-friend URI repository's saveURL.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import android.net.Uri
import com.google.inject.Inject

class URIHandlingServiceImpl @Inject constructor(
    private val inviteFriendURLRepository: InviteFriendUriRepository
): URIHandlingService {
    override fun handleReceivedURL(receivedUri: Uri) {
        inviteFriendURLRepository.saveURL(receivedUri)
    }
}
