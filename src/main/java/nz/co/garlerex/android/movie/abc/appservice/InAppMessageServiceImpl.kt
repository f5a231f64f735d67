/*
 * Loads in-app messages for the given placement types, either from local storage or from the
 * mobile API, and marks a message as dismissed. Concurrent list calls with the same app version
 * and types share one pending promise through the promise manager. An API response replaces the
 * whole stored set. That set is then reloaded and filtered, so each caller sees only its requested
 * types.
 */
package nz.co.garlerex.android.movie.abc.appservice

import com.android.volley.VolleyError
import com.google.inject.Inject

import nz.co.garlerex.android.movie.abc.appservice.mappers.InAppMessageMapper
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UpgradeSettings
import nz.co.garlerex.android.movie.abc.db.messages.InAppMessageStorage
import nz.co.garlerex.android.movie.abc.models.InAppMessage
import nz.co.garlerex.android.movie.abc.models.InAppMessageType
import nz.co.garlerex.android.movie.abc.promises.MainThreadDeferredObject
import nz.co.garlerex.android.movie.abc.service.tasks.TaskSuccessState
import nz.co.garlerex.android.movie.mobileApi.models.GetInAppMessagesRequest
import nz.co.garlerex.android.movie.mobileApi.models.InAppMessageEntity
import nz.co.garlerex.android.movie.mobileApi.service.MobileApi

import org.jdeferred.Promise
import org.jdeferred.android.AndroidDoneCallback
import org.jdeferred.android.AndroidExecutionScope

import unnamed.HashUtils
import io.reactivex.Single

class InAppMessageServiceImpl @Inject constructor(
    private val mobileApi: MobileApi,
    private val storage: InAppMessageStorage,
    private val mapper: InAppMessageMapper,
    private val upgradeSettings: UpgradeSettings,
    private val promiseManager: PromiseManager
) : InAppMessageService {

    override fun list(fromStorage: Boolean, vararg types: InAppMessageType): Promise<List<InAppMessage>, VolleyError, TaskSuccessState> {
        // The cache key depends on the app version and the requested types, not on
        // fromStorage.
        val request = GetInAppMessagesRequest(upgradeSettings.currentVersion)
        // joinToString uses "," as the separator and "&types=" as the prefix, so types X and Y
        // give "&types=X,Y" and no types give "&types=" alone.
        val key = HashUtils.hashKey("messages_", request.toUrlQueryString() + types.joinToString(",", "&types="))

        // Reuse promise if already requesting
        if (promiseManager.contains(key)) {
            // Only a call with the same types shares the pending promise and gets that call's
            // filtered result.
            return promiseManager.get(key)
        }

        val deferred = MainThreadDeferredObject<List<InAppMessage>, VolleyError, TaskSuccessState>()
        // Progress goes Started, then Running once an API response arrives, then Finished just
        // before the result resolves.
        deferred.notify(TaskSuccessState.Started)

        // A storage hit returns before the promise is registered, so only API calls are shared. If
        // no stored message matches, the API is queried even though fromStorage is true.
        if (fromStorage) {
            val messages = storage.load().filter { types.contains(it.type) }
            if (messages.isNotEmpty()) {
                deferred.notify(TaskSuccessState.Finished)
                deferred.resolve(messages)
                return deferred.promise()
            }
        }

        mobileApi
            .getInAppMessages(request)
            .then(object : AndroidDoneCallback<List<InAppMessageEntity>> {
                // Mapping and the storage writes run on a background thread rather than the main
                // thread.
                override fun getExecutionScope(): AndroidExecutionScope {
                    return AndroidExecutionScope.BACKGROUND
                }

                override fun onDone(inAppMessages: List<InAppMessageEntity>) {
                    deferred.notify(TaskSuccessState.Running)
                    val messages = mapper.mapList(inAppMessages)
                    storage.clear(true)
                    storage.store(messages)
                    val requestedMessages = storage.load().filter { types.contains(it.type) }
                    deferred.notify(TaskSuccessState.Finished)
                    deferred.resolve(requestedMessages)
                }
            })
            .fail { deferred.reject(it) }

        promiseManager.add(key, deferred.promise())
        return deferred.promise()
    }

    override fun markDismissed(message: InAppMessage): Single<List<InAppMessage>> {
        // Deferring runs the storage update on subscription, not on call. The returned list holds
        // every stored message, unfiltered by type.
        return Single.defer {
            storage.markDismissed(message)
            return@defer Single.just(storage.load())
        }
    }
}
