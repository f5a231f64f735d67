/*
 * Pairs a heading form element with the string resource used for the form's header.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.signup

import androidx.annotation.StringRes
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.HeadingFormElement

data class FormHeader(val formElement: HeadingFormElement, @StringRes val resource: Int)
