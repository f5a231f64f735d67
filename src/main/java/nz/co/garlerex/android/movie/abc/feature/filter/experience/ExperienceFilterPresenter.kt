/*
 * Defines how the experience filter list talks to its logic. The view registers with setView,
 * loads rows through getScheduledAttributes, asks for each row's label and check state, and
 * reports taps through toggleAttribute.
 */
package nz.co.garlerex.android.movie.abc.feature.filter.experience

import com.android.volley.VolleyError

import org.jdeferred.Promise

import unnamed.AttributeStorageModel

interface ExperienceFilterPresenter {

    fun setView(view: ExperienceFilterView)

    fun determineFilterOptionState(attribute: AttributeStorageModel): Boolean

    fun getAttributeDisplayName(attribute: AttributeStorageModel): String

    fun toggleAttribute(attribute: AttributeStorageModel)

    fun getScheduledAttributes(): Promise<List<AttributeStorageModel?>, VolleyError, String>

    val selectedAttributes: List<String>

    fun isAttributeSelected(attribute: AttributeStorageModel): Boolean

    fun clearAttributes(): Unit

}
