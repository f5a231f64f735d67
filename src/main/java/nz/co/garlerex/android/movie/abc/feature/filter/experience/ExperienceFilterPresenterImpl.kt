/*
 * Drives the experience filter list by building the attribute list with a synthetic "all" entry
 * first, deciding each row's check state and updating the selection when a row is tapped. The
 * selection is a list of attribute short names kept in FilterData and read and written through
 * selectedAttributes. Most methods call back into the view, so setView must be called first.
 */
package nz.co.garlerex.android.movie.abc.feature.filter.experience

import com.android.volley.VolleyError

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.ArrayList
import java.util.Collections

import nz.co.garlerex.android.movie.abc.comparators.AttributeDescriptionComparator
import nz.co.garlerex.android.movie.abc.comparators.AttributeShortNameComparator
import nz.co.garlerex.android.movie.abc.dataprovider.data.FilterData
import nz.co.garlerex.android.movie.abc.dataprovider.settings.AppSettings
import nz.co.garlerex.android.movie.abc.feature.sessions.services.AttributesService

import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject

import unnamed.AttributeStorageModel
import com.google.inject.Inject
import timber.log.Timber

class ExperienceFilterPresenterImpl @Inject
constructor(private val mSettings: AppSettings, private val mFilterData: FilterData, private val mAttributesService: AttributesService) : ExperienceFilterPresenter {

    lateinit var mView: ExperienceFilterView

    override fun setView(view: ExperienceFilterView) {
        mView = view
    }

    // An empty selection checks the "all" row. A selection in which no code matches a loaded
    // attribute is cleared and also checks it. For example, a selection of ["3D"] with only "IMAX"
    // loaded triggers clearAttributes, and the "all" row is shown checked.
    override fun determineFilterOptionState(attribute: AttributeStorageModel): Boolean {
        return if (attribute.isAll) {
            val selectedAttributes = selectedAttributes
            if (selectedAttributes.isEmpty()) {
                true
            } else if (!areSelectedAttributesAvailable(selectedAttributes, mView.attributes)) {
                clearAttributes()
                true
            } else {
                isAttributeSelected(attribute)
            }
        } else {
            isAttributeSelected(attribute)
        }
    }

    // Returns true as soon as any one selected code equals an available short name, ignoring case;
    // an empty selection gives false.
    private fun areSelectedAttributesAvailable(selectedAttributes: List<String>, possibleAttributes: List<AttributeStorageModel>): Boolean {
        for (selectedAttributesCode in selectedAttributes) {
            for (availableCode in possibleAttributes) {
                val shortName = availableCode.shortName
                if (shortName != null && shortName.equals(selectedAttributesCode, ignoreCase = true)) {
                    return true
                }
            }
        }
        return false
    }

    override fun getAttributeDisplayName(attribute: AttributeStorageModel): String {
        // The same setting picks the sort comparator in getScheduledAttributes, so rows are
        // ordered by the text they show.
        return if (mSettings.useAttributeDescriptionForFilterList)
            attribute.description ?: ""
        else
            attribute.shortName ?: ""
    }

    override fun toggleAttribute(attribute: AttributeStorageModel) {
        val itemValue: MutableList<String>
        if (attribute.isAll) { // the "all" option, it is always the first one.
            clearAttributes()
            // Re-read after clearAttributes, so it holds whatever FilterData keeps once cleared.
            itemValue = selectedAttributes.toMutableList()
        } else { // a specific attribute was selected.
            itemValue = selectedAttributes.toMutableList()
            // Unlike areSelectedAttributesAvailable, this match is case-sensitive; a null
            // shortName is never added.
            if (itemValue.contains(attribute.shortName)) {
                itemValue.remove(attribute.shortName)
            } else {
                if (attribute.shortName != null) itemValue.add(attribute.shortName!!)
            }
        }

        // The "all" row is checked only when the new selection is empty; for example, deselecting
        // the only chosen "IMAX" leaves [] and checks it.
        mView.setCheckedAllAttributeTypesOption(itemValue.isEmpty())
        selectedAttributes = itemValue
    }

    override fun getScheduledAttributes(): Promise<List<AttributeStorageModel?>, VolleyError, String> {
        val allAttributesEntry = ArrayList<AttributeStorageModel?>()
        val allAttributesOptionName = mView.allExperiencesOptionName

        // The display name serves as both description and shortName, so isAttributeSelected
        // matches this entry only if that text is stored in the selection.
        allAttributesEntry.add(AttributeStorageModel(description = allAttributesOptionName, shortName = allAttributesOptionName, isAll = true))

        val deferred = DeferredObject<List<AttributeStorageModel?>, VolleyError, String>()

        mAttributesService.getAttributes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ attributes: List<AttributeStorageModel?> ->
                    if (mSettings.useAttributeDescriptionForFilterList)
                        Collections.sort(attributes, AttributeDescriptionComparator())
                    else
                        Collections.sort(attributes, AttributeShortNameComparator())

                    allAttributesEntry.addAll(attributes)
                    deferred.resolve(allAttributesEntry)
                }, { t: Throwable ->
                    Timber.e(t, "getScheduledAttributes")
                    // On error the failure is logged and the promise still resolves with only the
                    // "all" entry, so callers never see a rejection.
                    deferred.resolve(allAttributesEntry)
                })

        return deferred.promise()
    }

    override fun clearAttributes() {
        mFilterData.clearSelectedAttributes()
        mView.uncheckAllSpecificAttributes()
    }

    // No copy is held here; every read and write goes straight to FilterData.
    override var selectedAttributes: List<String>
        get() = mFilterData.selectedAttributes
        set(selectedAttributes) {
            mFilterData.selectedAttributes = selectedAttributes
        }

    override fun isAttributeSelected(attribute: AttributeStorageModel): Boolean {
        return selectedAttributes.contains(attribute.shortName)
    }
}
