/*
 * Keeps customer rating info keyed by rating type, so callers can look up the info for one type
 * directly.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CustomerRatingTypeModel;
import unnamed.RatingType;

public class CustomerRatingTypeData {

    private Map<RatingType, CustomerRatingTypeModel> mData = new HashMap<>();

    @Nullable
    public CustomerRatingTypeModel getInfoForRatingType(RatingType ratingType) {
        // Returns null for a type that was never set.
        return mData.get(ratingType);
    }

    /**
     * Merges into the map without clearing it first. An entry whose type is already present
     * replaces the old one, so among duplicates the last one wins.
     */
    public void setData(@NonNull List<CustomerRatingTypeModel> data) {
        for (CustomerRatingTypeModel ratingInfo : data) {
            mData.put(ratingInfo.RatingType, ratingInfo);
        }
    }
}
