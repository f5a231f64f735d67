package nz.co.garlerex.android.framework.model.seating;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonDeserializer;
import unnamed.JsonUtils;

/**
 * Simple class to hold various settings for how to draw seats etc.
 */
public class SeatDisplaySettings implements Parcelable {

    /**
     * Colors are packed ARGB ints; the leading ff byte makes each default fully opaque.
     */
    public static final int COLOR_AVAILABLE_SEAT_DEFAULT = 0xffbbbbbb;

    public static final int COLOR_SELECTED_SEAT_DEFAULT = 0xff51c218;

    public static final int COLOR_UNAVAILABLE_SEAT_DEFAULT = 0xffdddddd;

    /**
     * Field names are kept as they stand because the JSON written to the parcel uses them as keys,
     * so renaming one changes the parcel format.
     */
    public boolean AreaLabelsEnabled;
    public int AreaLabelColor              = Color.BLACK;
    public int BackgroundColor             = Color.WHITE;
    public boolean SeatNumbersEnabled;
    public boolean SpecialSeatNumbersEnabled;
    public boolean CompanionSeatNumbersEnabled;
    public int SeatLabelColor              = Color.BLACK;
    public int RowLabelColor               = Color.BLACK;
    public int CompanionSeatLabelColor     = Color.BLACK;
    public boolean SoldSeatNumbersEnabled;
    public int SoldSeatLabelColor          = Color.WHITE;
    public int ReservedSeatLabelColor      = Color.WHITE;
    public int AvailableSeatColor          = COLOR_AVAILABLE_SEAT_DEFAULT;
    public int SelectedSeatColor           = COLOR_SELECTED_SEAT_DEFAULT;
    public int UnavailableSeatColor        = COLOR_UNAVAILABLE_SEAT_DEFAULT;
    public int FriendSeatColor             = Color.RED;

    /**
     * Describes the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of {@link #writeToParcel(Parcel, int)},
     * the return value of this method must include the
     * {@link #CONTENTS_FILE_DESCRIPTOR} bit.
     *
     * @return a bitmask indicating the set of special object types marshalled
     * by this Parcelable object instance.
     * @see Parcelable#CONTENTS_FILE_DESCRIPTOR
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reading back depends on the JSON written by writeToParcel; a field the deserializer cannot
     * match falls back to its initializer default.
     */
    public static final Creator<SeatDisplaySettings> CREATOR = new Creator<SeatDisplaySettings>() {
        @Override
        public SeatDisplaySettings createFromParcel(Parcel source) {
            // Exactly one string is read, mirroring the single string written in writeToParcel.
            String json = source.readString();
            return JsonDeserializer.fromJson(SeatDisplaySettings.class, json);
        }

        @Override
        public SeatDisplaySettings[] newArray(int size) {
            return new SeatDisplaySettings[size];
        }
    };

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole object travels as one JSON string, so every public field must be serializable
        // by JsonUtils.
        dest.writeString(JsonUtils.toJson(this));
    }
}
