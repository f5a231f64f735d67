/*
 * Exposes the Resources object itself, for reads that the narrower interfaces don't offer.
 */
package nz.co.garlerex.android.movie.abc.feature.application

import android.content.res.Resources

/**
 * The app's Resources themselves, for classes that need more than one value from them.
 */
interface RawResource {
    val resource: Resources
}
