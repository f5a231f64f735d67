/*
 * Keeps invite URIs in memory in a BehaviorSubject seeded with an empty list, and each change
 * emits a fresh list. Separately, it resolves a URI through Firebase Dynamic Links to read the
 * "tag" query parameter of the link it points to.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import android.net.Uri
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Single
import com.google.firebase.FirebaseApp
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

class InviteFriendUriRepositoryImpl : InviteFriendUriRepository {

    /**
     * The held lists are never mutated in place, so a list returned by getUri is not altered by
     * later saves or removals.
     */
    private val inviteFriendUrisSubject: BehaviorSubject<List<Uri>> = BehaviorSubject.createDefault(emptyList())

    override fun saveURL(url: Uri) {
        // Duplicates are kept, so saving the same URI twice stores it twice.
        inviteFriendUrisSubject.onNext((inviteFriendUrisSubject.value ?: emptyList()) + url)
    }

    override fun removeURL(url: Uri) {
        // Removes every entry equal to the URI, including duplicates, and removing an absent URI
        // still emits an unchanged copy.
        inviteFriendUrisSubject.onNext((inviteFriendUrisSubject.value ?: emptyList()).filter { it != url })
    }

    override fun getUri(): List<Uri> {
        return inviteFriendUrisSubject.value ?: emptyList()
    }

    // resolves the dynamic link and emits its "tag" query parameter
    override fun extractBookingTag(url: Uri): Single<String> {
        // Nothing is looked up until subscription, and each subscriber starts its own lookup.
        return SingleCreate<String> { emitter ->
            val dynamicLinks: FirebaseDynamicLinks = synchronized(FirebaseDynamicLinks::class.java) {
                val app = FirebaseApp.getInstance()
                synchronized(FirebaseDynamicLinks::class.java) {
                    app.get(FirebaseDynamicLinks::class.java)
                }
            }
            // Succeeds only when the resolved data has a link carrying a tag parameter. For
            // example, a link ending in "?tag=abc" emits "abc", while a link with no tag, or no
            // link at all, fails with IllegalStateException.
            dynamicLinks.getDynamicLink(url).addOnSuccessListener { linkData ->
                val uri: Uri? = linkData?.link
                uri?.getQueryParameter("tag")?.let { emitter.onSuccess(it) }
                                ?: run { emitter.onError(IllegalStateException()) }
            }.addOnFailureListener { exception ->
                emitter.onError(exception)
            }
        }
    }
}
