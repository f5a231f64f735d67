/*
 * Reads the installed app's version name from the package manager, looking up the app's own
 * package.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.settings

import android.content.Context
import android.content.pm.PackageManager

fun getCurrentVersion(context: Context) : String {
    try {
        // ---get the package info---
        val pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
        return  pi.versionName!!
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    // Reached only after a NameNotFoundException, so callers get an exception rather than a
    // missing version.
    throw IllegalStateException("The current Application cannot be found in the list of installed packages. This should be impossible.")
}
