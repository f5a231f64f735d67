/*
 * Immutable pair of a matched concession, held with its quantity, and the title of the tab it
 * belongs to. Both fields are set once by the constructor and never change, and neither is checked
 * for null.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.search;

import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionItemWithQuantity;

/**
 * One match of a concession search, with the title of the tab it was found in.
 */
public class ConcessionSearchResult {

    private final String tabTitle;
    private final ConcessionItemWithQuantity concessionItemWithQuantity;

    public ConcessionSearchResult(String tabTitle, ConcessionItemWithQuantity concessionItemWithQuantity) {
        this.tabTitle = tabTitle;
        this.concessionItemWithQuantity = concessionItemWithQuantity;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public ConcessionItemWithQuantity getConcessionItemWithQuantity() {
        return concessionItemWithQuantity;
    }
}
