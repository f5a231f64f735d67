/*
 * Enumerates task states and turns a Volley error into one of the three failure states, based on
 * the error's HTTP response.
 */
package nz.co.garlerex.android.movie.abc.service.tasks

import com.android.volley.NetworkResponse
import com.android.volley.VolleyError

enum class TaskSuccessState {
    Started,
    Running,
    Finished,
    FailedServerError,
    FailedNetworkError,
    FailedBadData;

    companion object {
        fun from(error: VolleyError): TaskSuccessState {
            val response = error.networkResponse
            return when {
                response == null -> FailedNetworkError
                // A status of 404 gives FailedBadData, while 500 or 503 gives FailedServerError.
                response.statusCode < 500 -> FailedBadData
                else -> FailedServerError
            }
        }
    }
}
