/*
 * Extension helpers for Android screens: one opens a URL with an ACTION_VIEW intent and hands
 * control to a caller callback when no app can handle it, the other logs the flag and then sets
 * the activity's requested orientation to either sensor-driven rotation or fixed portrait.
 */
package nz.co.garlerex.android.movie.abc.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import timber.log.Timber

fun Context.openBrowser(url: String, onBrowserNotFound: () -> Unit) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // Only ActivityNotFoundException is caught, so the callback runs instead of a crash; any
        // other exception from startActivity still propagates.
        onBrowserNotFound.invoke()
    }
}

/**
 * Sets the requested orientation for a translucent window; on API level 26 the orientation is left unchanged.
 */
fun Activity.setOrientationForTranslucentWindow(isRotationEnabled: Boolean) {
    Timber.d("${javaClass.simpleName} is rotation enabled: $isRotationEnabled")
    val apiVersion = Build.VERSION.SDK_INT
    if (apiVersion != Build.VERSION_CODES.O) {
        requestedOrientation = if (isRotationEnabled) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
