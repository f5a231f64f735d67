package nz.co.garlerex.android.movie.abc.dataprovider.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.RatingInfo;
import unnamed.RatingType;

/**
 * Keeps one info entry per rating type.
 */
public class CustomerRatingTypeData {

    private Map<RatingType, RatingInfo> mData = new HashMap<>();

    @Nullable
    public RatingInfo getInfoForRatingType(RatingType ratingType) {
        return mData.get(ratingType);
    }

    public void setData(@NonNull List<RatingInfo> data) {
        for (RatingInfo ratingInfo : data) {
            mData.put(unnamed.RatingType, ratingInfo);
        }
    }
}
