/*
 * Holds one row of search results, either a history entry or a suggestion: its display text, the
 * user's search text, whether it is the last of its group, and an icon chosen from its type.
 * Implements Parcelable by writing fields in a fixed order that the Parcel constructor reads back
 * in the same order, so both methods must change together.
 */
package nz.co.garlerex.android.movie.abc.search.searchview;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import nz.co.garlerex.android.movie.abc.R;

public class SearchItem implements Parcelable {

    /**
     * Rebuilds items through the Parcel constructor, as the Android Parcelable contract requires.
     */
    public static final Creator<SearchItem> CREATOR = new Creator<SearchItem>() {
        @Override
        public SearchItem createFromParcel(Parcel in) {
            return new SearchItem(in);
        }

        @Override
        public SearchItem[] newArray(int size) {
            return new SearchItem[size];
        }
    };

    private final String searchText;
    private final Type type;
    private final int icon;
    private final boolean isLast;

    /**
     * Kept as a CharSequence so any spans it carries survive the trip through a Parcel.
     */
    private final CharSequence text;

    public SearchItem(@NonNull final Type type, final CharSequence text, final boolean isLast, final String searchText) {
        super();
        this.type = type;

        // HISTORIC gets the clock icon, and every other type, currently only SUGGESTION, gets the
        // search icon.
        switch (type) {
            case HISTORIC:
                icon = R.drawable.ic_clock;
                break;
            default:
                icon = R.drawable.ic_search_black_24dp;
                break;
        }
        this.text = text;
        this.isLast = isLast;
        this.searchText = searchText;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    public int getIcon() {
        return icon;
    }

    public String getSearchText() {
        return searchText;
    }

    public CharSequence getText() {
        return text;
    }

    public Type getType() {
        return type;
    }

    public boolean isLast() {
        return isLast;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.searchText);
        // The enum goes in as a Serializable and is cast back to Type on read.
        dest.writeSerializable(this.type);
        dest.writeInt(this.icon);
        // TextUtils keeps styled spans, unlike writeString.
        TextUtils.writeToParcel(text, dest, flags);
        // Parcel has no boolean writer here, so the flag is stored as a byte, 1 or 0, and any
        // non-zero byte reads back as true.
        dest.writeByte((byte) (this.isLast ? 1 : 0));
    }

    public SearchItem(Parcel in) {
        this.searchText = in.readString();
        this.type = (Type) in.readSerializable();
        this.icon = in.readInt();
        this.text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        this.isLast = in.readByte() != 0;
    }

    public enum Type {
        HISTORIC, SUGGESTION
    }
}
