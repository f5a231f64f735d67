/*
 * Marks a booking as collected asynchronously: the promise resolves with the server's response,
 * fails with a Throwable and reports String progress.
 */
package nz.co.garlerex.android.movie.abc.service.restbooking

import nz.co.garlerex.android.framework.service.responses.MarkCollectedResponse
import org.jdeferred.Promise

/**
 * The booking calls of the cinema's servers.
 */
interface IRestBookingApi {
    fun markBookingAsCollected(markBookingAsCollectedRequest: MarkBookingAsCollectedRequest): Promise<MarkCollectedResponse, Throwable, String>
}
