/*
 * Saves and reads a string that may be encrypted. A companion boolean stored under the key plus
 * "_encryption_result" records whether the stored text is ciphertext, so reads know whether to
 * decrypt.
 */
@file:JvmName("SharedPreferencesExt")

package nz.co.garlerex.android.movie.abc.utils

import android.content.SharedPreferences
import nz.co.garlerex.android.movie.abc.Encryption
import timber.log.Timber

private fun encryptionResultKey(key: String) = "${key}_encryption_result"

fun SharedPreferences.getSensitiveString(key: String, value: String?, encryption: Encryption): String? {
    // A missing flag reads as false, so a value written with plain putString is returned as it is.
    val encrypted = getBoolean(encryptionResultKey(key), false)
    val string = getString(key, value)
    return if (encrypted) encryption.decrypt(key, string) else string
}

fun SharedPreferences.Editor.putSensitiveString(key: String, value: String?, encryption: Encryption): SharedPreferences.Editor {
    val encrypted = try {
        encryption.encrypt(key, value)
    } catch (e: Exception) {
        Timber.e(e, "Failed to encrypt $key, ${e.message}")
        null
    }
    // If encrypt throws or returns null, the plain value is stored with the flag set to false, and
    // getSensitiveString later returns it without decrypting.
    putBoolean(encryptionResultKey(key), encrypted != null)
    putString(key, encrypted ?: value)
    return this
}
