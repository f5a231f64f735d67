/*
 * Mutable value type that locates a seat by area, row and column. Equality and hashing both use
 * all three fields.
 */
package unnamed;

/**
 * Where a seat is in a session's seat layout: its area, and its row and column in that area.
 */
public final class SeatPosition {
    public int AreaNumber;
    public int RowIndex;
    public int ColumnIndex;

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SeatPosition)) {
            return false;
        }
        final SeatPosition other = (SeatPosition) o;
        return AreaNumber == other.AreaNumber && RowIndex == other.RowIndex && ColumnIndex == other.ColumnIndex;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in base 31: area 1, row 2, column 3 gives (31+2)*31+3 = 1026.
        return (AreaNumber * 31 + RowIndex) * 31 + ColumnIndex;
    }
}
