package nz.co.garlerex.android.framework.model.seating;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.JsonDeserializer;
import unnamed.SeatAllocation;
import unnamed.SeatingArea;
import unnamed.JsonUtils;

/**
 * Parcels itself as a single JSON string, so the public field names form the wire format.
 */
public class Theatre implements Parcelable {

  /**
   * The area categories
   */
  public ArrayList<SeatAllocation> AreaCategories;

  /**
   * List of seating areas
   */
  public ArrayList<SeatingArea> Areas;

  /**
   * Position of the left boundary of the theatre
   */
  public Double                 BoundaryLeft;

  /**
   * Position of the right boundary of the theatre
   */
  public Double                 BoundaryRight;

  /**
   * Position of the top boundary of the theatre
   */
  public Double                 BoundaryTop;

  /**
   * Position where the screen starts
   */
  public Double                 ScreenStart;

  /**
   * Width of the screen
   */
  public Double                 ScreenWidth;




  /**
   * {@inheritDoc}
   */
  @Override
  public boolean equals(Object obj) {
    // Two theatres are equal when all seven fields match; a field that is null on both sides
    // counts as equal.
    if (this == obj) return true;
    if (obj == null) return false;
    if (!(obj instanceof Theatre)) return false;
    Theatre other = (Theatre) obj;
    // Lists compare element by element in order, so the same areas in a different order are not
    // equal.
    if (AreaCategories == null) {
      if (other.AreaCategories != null) return false;
    } else if (!AreaCategories.equals(other.AreaCategories)) return false;
    if (Areas == null) {
      if (other.Areas != null) return false;
    } else if (!Areas.equals(other.Areas)) return false;
    // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ, unlike ==.
    if (BoundaryLeft == null) {
      if (other.BoundaryLeft != null) return false;
    } else if (!BoundaryLeft.equals(other.BoundaryLeft)) return false;
    if (BoundaryRight == null) {
      if (other.BoundaryRight != null) return false;
    } else if (!BoundaryRight.equals(other.BoundaryRight)) return false;
    if (BoundaryTop == null) {
      if (other.BoundaryTop != null) return false;
    } else if (!BoundaryTop.equals(other.BoundaryTop)) return false;
    if (ScreenStart == null) {
      if (other.ScreenStart != null) return false;
    } else if (!ScreenStart.equals(other.ScreenStart)) return false;
    if (ScreenWidth == null) {
      if (other.ScreenWidth != null) return false;
    } else if (!ScreenWidth.equals(other.ScreenWidth)) return false;
    return true;
  }

  /**
   * Returns the first matching seating area
   *
   * @param areaNumber The area number
   * @return A seating area object, if it could be found
   */
  public SeatingArea getAreaByNumber(int areaNumber) {
    // A theatre with no area list behaves like one with no matching area.
    if (Areas == null) return null;
    for (SeatingArea area : Areas) {
      // The first match wins if two areas share a number.
      if (area.Number == areaNumber) return area;
    }
    return null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int hashCode() {
    // Uses the same seven fields as equals, which keeps equal theatres hashing alike; a field
    // added to one method must be added to the other.
    final int prime = 31;
    int result = 1;
    result = prime * result + ((AreaCategories == null) ? 0 : AreaCategories.hashCode());
    result = prime * result + ((Areas == null) ? 0 : Areas.hashCode());
    result = prime * result + ((BoundaryLeft == null) ? 0 : BoundaryLeft.hashCode());
    result = prime * result + ((BoundaryRight == null) ? 0 : BoundaryRight.hashCode());
    result = prime * result + ((BoundaryTop == null) ? 0 : BoundaryTop.hashCode());
    result = prime * result + ((ScreenStart == null) ? 0 : ScreenStart.hashCode());
    result = prime * result + ((ScreenWidth == null) ? 0 : ScreenWidth.hashCode());
    return result;
  }

  public static final Creator<Theatre> CREATOR = new Creator<Theatre>() {
    @Override
    public Theatre createFromParcel(Parcel source) {
      // Reads the single JSON string written by writeToParcel, so both sides must stay in step.
      String json = source.readString();
      return JsonDeserializer.fromJson(Theatre.class, json);
    }

    @Override
    public Theatre[] newArray(int size) {
      return new Theatre[size];
    }
  };

  /**
   * Describes the kinds of special objects contained in this Parcelable instance's marshaled representation.
   * For example, if the object will include a file descriptor in the output of
   * {@link #writeToParcel(Parcel, int)}, the return value of this method must include the
   * {@link #CONTENTS_FILE_DESCRIPTOR} bit.
   *
   * @return a bitmask indicating the set of special object types marshalled by the Parcelable.
   * @see #CONTENTS_FILE_DESCRIPTOR
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Flatten this object in to a Parcel.
   *
   * @param dest  The Parcel in which the object should be written.
   * @param flags Additional flags about how the object should be written.
   *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    String json = JsonUtils.toJson(this);
    dest.writeString(json);
  }
}
