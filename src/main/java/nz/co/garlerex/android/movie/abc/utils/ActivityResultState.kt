/*
 * Holds the request code, result code and optional intent of one activity result.
 */
package nz.co.garlerex.android.movie.abc.utils

import android.content.Intent

data class ActivityResultState(val requestCode: Int, val resultCode: Int, val data: Intent?)
