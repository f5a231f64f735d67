/*
 * Opens the dialler through the current activity with an encoded tel URI. It does nothing for a
 * blank number, when there is no current activity, or when no app handles ACTION_DIAL.
 */
package nz.co.garlerex.android.movie.abc.appservice

import android.content.Intent
import android.net.Uri
import com.google.inject.Inject

class PhoneCallServiceImpl @Inject constructor(private val contextProvider: IContextProvider) : PhoneCallService {

    override fun call(phoneNumber: String?) {
        if (phoneNumber.isNullOrBlank()) {
            return
        }
        val activity = contextProvider.getCurrentActivity() ?: return
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phoneNumber)))
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }
}
