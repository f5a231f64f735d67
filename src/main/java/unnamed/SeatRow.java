/*
 * Plain holder for a row's physical name and its list of seats.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A row of seats in a seating area; rows without a physical name are gaps in the layout.
 */
public final class SeatRow {
    public String PhysicalName;
    public ArrayList<SeatAssignment> Seats;
}
