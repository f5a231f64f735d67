/*
 * Holds a chosen seat as public fields that callers set directly, and it is Serializable, so it
 * can be passed whole wherever Java serialization is used. equals and hashCode cover all nine
 * fields, so seats can serve as set or map keys.
 */
package nz.co.garlerex.android.framework.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * A seat chosen on the seat map, with its labels, its position in the theatre and whether food
 * and drink can be delivered to it. Two seats are equal when all their fields are.
 */
public class SelectedSeat implements Serializable {
    public String SeatLabel;
    public String RowLabel;
    public String SeatLabelExcludingRow;
    /** The name of the seat's area; null when not known. */
    public String AreaLabel;
    /**
     * These are boxed, so they can be null; equals compares them with Objects.equals, because ==
     * on Integer would compare identity.
     */
    public Integer AreaNumber;
    public String AreaCategoryCode;
    public boolean IsDeliverable;
    public Integer ColumnIndex;
    public Integer RowIndex;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SelectedSeat that = (SelectedSeat) o;
        return IsDeliverable == that.IsDeliverable
                && Objects.equals(AreaNumber, that.AreaNumber)
                && Objects.equals(ColumnIndex, that.ColumnIndex)
                && Objects.equals(RowIndex, that.RowIndex)
                && Objects.equals(SeatLabel, that.SeatLabel)
                && Objects.equals(RowLabel, that.RowLabel)
                && Objects.equals(SeatLabelExcludingRow, that.SeatLabelExcludingRow)
                && Objects.equals(AreaLabel, that.AreaLabel)
                && Objects.equals(AreaCategoryCode, that.AreaCategoryCode);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so a seat changed after being put in a
        // hash set is no longer found there.
        return Objects.hash(SeatLabel, RowLabel, SeatLabelExcludingRow, AreaLabel, AreaNumber, AreaCategoryCode,
                IsDeliverable, ColumnIndex, RowIndex);
    }
}
