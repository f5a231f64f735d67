/*
 * Holds one immutable header text: the category name given to the constructor becomes mainText
 * unchanged.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.search;

/**
 * A group header of the search results: the name of the tab the results below it come from.
 */
public class ConcessionSearchResultHeaderModel {

    private final String mainText;

    public ConcessionSearchResultHeaderModel(String categoryName) {
        this.mainText = categoryName;
    }

    public String getMainText() {
        return mainText;
    }
}
