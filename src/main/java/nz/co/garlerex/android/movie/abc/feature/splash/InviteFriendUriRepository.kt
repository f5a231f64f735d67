/*
 * Contract for saving, removing and listing invite URIs, and for extracting a booking tag from
 * one.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import android.net.Uri
import io.reactivex.Single

interface InviteFriendUriRepository {

    fun saveURL(url: Uri)

    fun removeURL(url: Uri)

    fun getUri(): List<Uri>

    fun extractBookingTag(url: Uri): Single<String>
}
