package nz.co.garlerex.android.movie.abc.utils

import com.android.volley.NoConnectionError
import com.android.volley.TimeoutError
import io.reactivex.exceptions.CompositeException
import nz.co.garlerex.android.movie.mobileApi.models.GeneralConnectionError

/**
 * Whether this error, or any error inside a [CompositeException], is a connection or timeout error.
 */
fun Throwable.isNoNetworkError(): Boolean {
    // Composite errors are searched recursively, so a nested connection error anywhere inside
    // counts.
    return when (this) {
        is NoConnectionError -> true
        is TimeoutError -> true
        is GeneralConnectionError -> true
        is CompositeException -> exceptions.any { it.isNoNetworkError() }
        else -> false
    }
}
