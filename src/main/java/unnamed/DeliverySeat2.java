package unnamed;

/**
 * A seat of the order, with where it is in the seat layout and whether food can be brought to it.
 */
public final class DeliverySeat2 {
    public String SeatLabel;
    public String RowLabel;
    public String SeatLabelExcludingRow;
    public String AreaCategoryCode;
    public Integer AreaNumber;
    public Integer RowIndex;
    public Integer ColumnIndex;
    public boolean IsDeliverable;
}
