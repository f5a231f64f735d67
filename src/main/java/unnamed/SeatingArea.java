/*
 * Public mutable fields for one area: number, category code, grid size in rows and columns,
 * placement as Left, Top, Width and Height, and its rows.
 */
package unnamed;

import java.util.ArrayList;

/**
 * An area of a session's seat layout, with its place in the theatre and its rows of seats.
 */
public final class SeatingArea {
    public int Number;
    public String AreaCategoryCode;
    public String Description;
    public boolean IsAllocatedSeating;
    public int ColumnCount;
    public int RowCount;
    public double Left;
    public double Top;
    public double Width;
    public double Height;
    public ArrayList<SeatRow> Rows;
}
