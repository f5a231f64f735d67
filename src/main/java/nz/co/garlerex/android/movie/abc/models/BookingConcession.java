/*
 * A plain holder whose public fields are read and written directly. The list fields start empty,
 * so a new item has empty seat, modifier and smart modifier lists rather than null ones.
 */
package nz.co.garlerex.android.movie.abc.models;

import java.util.ArrayList;
import java.util.List;

import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionModifier;

/**
 * A food or drink item of a booking. deliveryOption 1 means delivered to the seat; any other
 * value means picked up at the counter.
 */
public class BookingConcession {

    /** A seat the item is delivered to. */
    public static class DeliverySeat {
        public String row;
        public String seat;

        public DeliverySeat(String row, String seat) {
            this.row = row;
            this.seat = seat;
        }
    }

    public String itemId;
    public String hopk;
    public String description;
    public String summary;
    public String comment;
    public int quantityBooked;
    /**
     * Kept apart from quantityBooked rather than subtracted from it.
     */
    public int quantityRefunded;
    public int costInCents;
    public double totalLoyaltyPointsCost;
    /**
     * Booking's delivery-only and pick-up-only checks compare this value with 1.
     */
    public int deliveryOption;
    public List<DeliverySeat> deliverySeats = new ArrayList<>();
    public List<ConcessionModifier> modifiers = new ArrayList<>();
    public List<BookingSmartModifier> smartModifiers = new ArrayList<>();
    public BookingPrepareStatus prepareStatus;
}
