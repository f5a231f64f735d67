package unnamed;

import java.util.ArrayList;
import java.util.List;

import nz.co.garlerex.android.framework.service.responses.OrderDetailsResponse;

/**
 * Represents a list of seats allocated to a user for a cinema session.
 */
public final class SeatAllocation {

	/**
	 * Gets or sets the area category code
	 */
	public String AreaCategoryCode;

	/**
	 * Gets or sets the area category name
	 */
	public String Name;

	/**
	 * Gets or sets the area category name in different languages
	 */
	public List<OrderDetailsResponse.Translation> NameTranslations;

	/**
	 * Gets or sets the number of seats allocated in this area.
	 */
	public int SeatsAllocatedCount;

	/**
	 * Gets or sets the number of seats yet to be allocated in this area.
	 */
	public int SeatsNotAllocatedCount;

	/**
	 * Gets or sets the total number of seats to be allocated in this area.
	 */
	public int SeatsToAllocate;

	/**
	 * Gets or sets a value indicating whether this instance is seat delivery enabled.
	 */
	public boolean IsInSeatDeliveryEnabled;
	
	/**
	 * Area identifier
	 */
	public String Hopk;
	
	/**
	 * Gets or sets the list of seats, which have been selected by the customer.
	 */
	public ArrayList<SeatPosition> SelectedSeats;
	
	/**
	 * Only the area category code, the three seat counts and the selected seats are compared;
	 * Name, NameTranslations, IsInSeatDeliveryEnabled and Hopk are ignored, so two allocations
	 * differing only there are equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Since the class is final, instanceof admits only another SeatAllocation.
		if (!(obj instanceof SeatAllocation))
			return false;
		SeatAllocation other = (SeatAllocation) obj;
		if (AreaCategoryCode == null) {
			if (other.AreaCategoryCode != null)
				return false;
		} else if (!AreaCategoryCode.equals(other.AreaCategoryCode))
			return false;
		if (SeatsAllocatedCount != other.SeatsAllocatedCount)
			return false;
		if (SeatsNotAllocatedCount != other.SeatsNotAllocatedCount)
			return false;
		if (SeatsToAllocate != other.SeatsToAllocate)
			return false;
		if (SelectedSeats == null) {
			if (other.SelectedSeats != null)
				return false;
		} else if (!SelectedSeats.equals(other.SelectedSeats))
			return false;
		return true;
	}

	/**
	 * Uses exactly the fields equals compares, so equal allocations always give the same hash; a
	 * null code or seat list adds 0.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((AreaCategoryCode == null) ? 0 : AreaCategoryCode.hashCode());
		result = prime * result + SeatsAllocatedCount;
		result = prime * result + SeatsNotAllocatedCount;
		result = prime * result + SeatsToAllocate;
		// The fields are public and mutable, so the hash changes if any of these fields change
		// while the object sits in a hashed collection.
		result = prime * result
				+ ((SelectedSeats == null) ? 0 : SelectedSeats.hashCode());
		return result;
	}
}
