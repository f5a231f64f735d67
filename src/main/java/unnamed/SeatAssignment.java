/*
 * Seat record with value equality. equals and hashCode both use Id, Position, Priority, SeatStyle,
 * SeatsInGroup and Status, and a null field matches only null. OriginalStatus takes part in
 * neither, so two seats that differ only there are equal and hash the same.
 */
package unnamed;

import java.util.ArrayList;

public final class SeatAssignment
{
	public String Id;
	public SeatStatus OriginalStatus;
	public SeatPosition Position;
	public int Priority;
	public SeatStyle SeatStyle;
	public ArrayList<SeatPosition> SeatsInGroup;
	public SeatStatus Status;
	
	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o == null) {
			return false;
		}
		if (!(o instanceof SeatAssignment)) {
			return false;
		}
		final SeatAssignment seatAssignment = (SeatAssignment)o;
		// Every break out of this block reaches the final return false; the block returns true
		// only when Status matches.
		notEqual: {
			if (this.Id == null) {
				if (seatAssignment.Id != null) {
					break notEqual;
				}
			}
			else if (!this.Id.equals(seatAssignment.Id)) {
				return false;
			}
			if (this.Position == null) {
				if (seatAssignment.Position != null) {
					break notEqual;
				}
			}
			else if (!this.Position.equals(seatAssignment.Position)) {
				return false;
			}
			if (this.Priority != seatAssignment.Priority) {
				return false;
			}
			// SeatStyle, and Status below, are compared by reference with ==, not with equals.
			if (this.SeatStyle != seatAssignment.SeatStyle) {
				return false;
			}
			// The list comparison uses ArrayList.equals, so the group must hold equal positions in
			// the same order.
			if (this.SeatsInGroup == null) {
				if (seatAssignment.SeatsInGroup != null) {
					break notEqual;
				}
			}
			else if (!this.SeatsInGroup.equals(seatAssignment.SeatsInGroup)) {
				return false;
			}
			if (this.Status == seatAssignment.Status) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		int statusHash = 0;
		int idHash;
		if (this.Id == null) {
			idHash = 0;
		}
		else {
			idHash = this.Id.hashCode();
		}
		int positionHash;
		if (this.Position == null) {
			positionHash = 0;
		}
		else {
			positionHash = this.Position.hashCode();
		}
		final int priority = this.Priority;
		int styleHash;
		if (this.SeatStyle == null) {
			styleHash = 0;
		}
		else {
			styleHash = this.SeatStyle.hashCode();
		}
		int groupHash;
		if (this.SeatsInGroup == null) {
			groupHash = 0;
		}
		else {
			groupHash = this.SeatsInGroup.hashCode();
		}
		if (this.Status != null) {
			statusHash = this.Status.hashCode();
		}
		// Folds the six hashes with multiplier 31. With every field null and Priority 0, the
		// result is 31^6 = 887503681.
		return ((((31 * (idHash + 31) + positionHash) * 31 + priority) * 31 + styleHash) * 31 + groupHash) * 31 + statusHash;
	}
}
