/*
 * Answers permission checks against whichever activity the context provider reports as current,
 * returning false when there is none. Requests are handed to RxPermissions.
 */
package nz.co.garlerex.android.movie.abc.permissions

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.appservice.IContextProvider
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable

class PermissionManagerImpl @Inject constructor(private val contextProvider: IContextProvider) : PermissionManager {

    /**
     * The result is true only if a current activity exists and the check returns
     * PERMISSION_GRANTED.
     */
    override fun hasPermission(permission: String) =
        contextProvider.getCurrentActivity()?.let { activity ->
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
        } ?: false

    override fun shouldShowRequestRationale(vararg permissions: String): Boolean {
        val activity = contextProvider.getCurrentActivity() ?: return false
        // This is true if any single permission needs a rationale; with no permissions passed, any
        // returns false.
        return permissions.any { permission ->
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        }
    }

    override fun requestPermission(vararg permissions: String): Observable<Boolean> {
        val activity = contextProvider.getCurrentActivity()
        // Unlike the checks above, a missing activity here throws IllegalStateException instead of
        // returning a default.
        checkNotNull(activity) {"Activity should not be null"}

        // The request is started by a single trigger emission run through the transformer
        return RxPermissions(activity).request(*permissions)

    }

}
