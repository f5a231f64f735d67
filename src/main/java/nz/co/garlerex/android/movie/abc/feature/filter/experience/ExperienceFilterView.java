package nz.co.garlerex.android.movie.abc.feature.filter.experience;

import java.util.List;

import unnamed.SortedItem;

/**
 * View contract for the experience filter, which has an "All Experiences" option plus specific
 * attributes that can each be checked.
 */
public interface ExperienceFilterView {

    /**
     * Get a list of all attributes
     *
     * @return List of attributes
     */
    List<SortedItem> getAttributes();

    /**
     * Set if "All Experiences" is selected or unselected
     *
     * @param isSelected is selected or not
     */
    void setCheckedAllAttributeTypesOption(Boolean isSelected);

    /**
     * Get the name of the "All Experiences" option
     *
     * @return Name of the option
     */
    String getAllExperiencesOptionName();

    /**
     * Remove checks from all specific attributes
     */
    void uncheckAllSpecificAttributes();
}
