/*
 * Holds the loaded club list and finds a club by ID with a linear scan.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.data;

import java.util.List;

import unnamed.Club;
import unnamed.StringChecks;

public class ClubData {

    private List<Club> mData = null;

    public Club getClubById(String id) {
        // Returns null for a null or empty id, before any data is set, or when no club's ID
        // matches; the first match wins.
        if (StringChecks.isNullOrEmpty(id) || mData == null) {
            return null;
        }

        for (Club club : mData) {
            if (id.equals(club.ID)) {
                return club;
            }
        }

        return null;
    }

    public List<Club> getData() {
        return mData;
    }

    /**
     * True once any list has been set, even an empty one.
     */
    public boolean hasData() {
        return !(mData == null);
    }

    public void setData(List<Club> data) {
        mData = data;
    }
}
