/*
 * A Serializable description of one text-entry request, passed through intents and fragment
 * arguments; null optional fields leave the view model's defaults.
 */
package nz.co.garlerex.android.movie.abc.feature.utils.input

import java.io.Serializable
import nz.co.garlerex.android.movie.abc.dataprovider.settings.Theme

data class ModalTextEntryModel(val titleText: String, val placeholderText: String, val 	initialInputString: String?, val 	characterLimit: Int?, val 	optionalTheme: Theme?  ): Serializable
