/*
 * AutoValue value type describing items. It has five nullable properties (account, item list,
 * count, label, place) and two timestamps.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class ItemDetails {
    @Nullable
    public abstract ClientInfo getAccount();

    @Nullable
    public abstract List<ItemEntry> getItems();

    @Nullable
    public abstract Integer getCount();

    @Nullable
    public abstract String getLabel();

    @Nullable
    public abstract Place getLocation();

    /**
     * Both times are primitive longs, so unlike the other properties they can never be null.
     */
    public abstract long getStartTime();

    public abstract long getEndTime();

    @AutoValue.Builder
    public abstract static class Builder {
    }
}
