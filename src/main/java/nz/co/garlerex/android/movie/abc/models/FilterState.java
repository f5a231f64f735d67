/*
 * Holds one filter as plain mutable fields: the chosen site group, the attribute and cinema id
 * lists, and the film sort order. Two states compare equal by value. Equality and the hash both
 * use all four fields. Lists compare element by element in order, so the same attributes in a
 * different order make two states unequal.
 */
package nz.co.garlerex.android.movie.abc.models;

import java.util.List;
import java.util.Objects;

import nz.co.garlerex.android.movie.abc.dataprovider.settings.FilmSortOrder;

/**
 * The filter as the user set it: the site group, the preferred cinemas and attributes, and the
 * film order.
 */
public class FilterState {

    private String siteGroupId;
    private List<String> attributes;
    private List<String> preferredCinemas;
    private FilmSortOrder filmSortOrder;

    public String getSiteGroupId() {
        return siteGroupId;
    }

    public void setSiteGroupId(String siteGroupId) {
        this.siteGroupId = siteGroupId;
    }

    public List<String> getAttributes() {
        return attributes;
    }

    /**
     * Stores the caller's list itself, with no copy. Later changes to that list therefore change
     * this state and its hash.
     */
    public void setAttributes(List<String> attributes) {
        this.attributes = attributes;
    }

    public List<String> getPreferredCinemas() {
        return preferredCinemas;
    }

    public void setPreferredCinemas(List<String> preferredCinemas) {
        this.preferredCinemas = preferredCinemas;
    }

    public FilmSortOrder getFilmSortOrder() {
        return filmSortOrder;
    }

    public void setFilmSortOrder(FilmSortOrder filmSortOrder) {
        this.filmSortOrder = filmSortOrder;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilterState)) {
            return false;
        }
        FilterState that = (FilterState) other;
        // Objects.equals lets a null field equal only a null field. The sort order is an enum, so
        // == compares it by identity.
        return Objects.equals(siteGroupId, that.siteGroupId)
                && Objects.equals(attributes, that.attributes)
                && Objects.equals(preferredCinemas, that.preferredCinemas)
                && filmSortOrder == that.filmSortOrder;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal states have equal hashes. If
        // a stored list is changed while the state is a key in a hash set or map, its hash moves
        // with it.
        return Objects.hash(siteGroupId, attributes, preferredCinemas, filmSortOrder);
    }
}
