package nz.co.garlerex.android.movie.abc.appservice

import com.android.volley.VolleyError

import nz.co.garlerex.android.movie.abc.models.InAppMessage
import nz.co.garlerex.android.movie.abc.models.InAppMessageType
import nz.co.garlerex.android.movie.abc.service.tasks.TaskSuccessState

import org.jdeferred.Promise

import io.reactivex.Single

/**
 * Interface to obtain and mark in-app messages as dismissed
 */
interface InAppMessageService {
    /**
     * Returns a list of in-app messages allowed for specified placement types
     *
     * Returns messages from local storage (if enabled and cached) and from API (if call complete successfully)
     *
     * @param fromStorage True if should use local storage if available
     * @param types Placements to load, zero or more
     */
    fun list(fromStorage: Boolean, vararg types: InAppMessageType): Promise<List<InAppMessage>, VolleyError, TaskSuccessState>

    /**
     * Marks an in-app message as dismissed
     *
     * @return Updated list of messages
     */
    fun markDismissed(message: InAppMessage): Single<List<InAppMessage>>
}
