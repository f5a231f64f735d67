/*
 * String lookups by id for classes that hold no Context. It offers the plain form, the form
 * formatted with arguments, and plural forms chosen by quantity.
 */
package nz.co.garlerex.android.movie.abc.feature.application

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * The app's strings, for classes that hold no Context.
 */
interface StringResources {
    fun getString(@StringRes resId: Int): String

    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String

    fun getPluralString(@PluralsRes resId: Int, quantity: Int, vararg formatArgs: Any?): String
}
