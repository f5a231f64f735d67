/*
 * Contract for checking Android runtime permissions, deciding whether to show a rationale, and
 * requesting permissions as an Observable of results.
 */
package nz.co.garlerex.android.movie.abc.permissions

import io.reactivex.Observable

interface PermissionManager {

    fun hasPermission(permission: String): Boolean
    fun shouldShowRequestRationale(vararg permissions: String): Boolean

    fun requestPermission(vararg permissions: String): Observable<Boolean>
}
