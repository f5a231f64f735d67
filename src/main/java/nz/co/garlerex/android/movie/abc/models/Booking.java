/*
 * Most checks look at whether sessions and concessions are null or empty. getType sorts a booking
 * by them, isCorrupted rejects one with neither or with no id, and the concession-only checks need
 * no sessions at all. getSession and getCinema fall back to the first session, which isDeliverable
 * also consults. A deliveryOption of 1 on a concession decides seat delivery over pick-up.
 */
package nz.co.garlerex.android.movie.abc.models;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * A booking: the tickets of one or more sessions, and the food and drink bought with them or on
 * their own. Stored on the device as JSON, so its state is kept in plain fields.
 */
public class Booking {

    /** getType() of a booking with sessions. */
    public static final int TYPE_TICKETS = 1;
    /** getType() of a food and drink booking on its own. */
    public static final int TYPE_CONCESSIONS = 2;
    /** getType() of a food and drink booking linked to an earlier ticket booking. */
    public static final int TYPE_LINKED_CONCESSIONS = 6;

    public String vistaBookingId;
    public String vistaBookingNumber;
    public int vistaTransNumber;
    public String bookingReference;
    public String barcode;
    public String cinemaId;
    public Cinema cinema;
    public List<Session> sessions = new ArrayList<>();
    public List<BookingConcession> concessions = new ArrayList<>();
    public BookingDeliveryInfo deliveryInfo;
    public String orderComment;
    /** The booking this food and drink booking was added to. */
    public String LinkedBookingId;
    public List<String> childBookingIds = new ArrayList<>();
    public List<String> tags = new ArrayList<>();
    public DateTime creationTime;
    public DateTime collectedDate;
    public DateTime expiryDate;
    public int totalPurchaseValueCents;
    public int totalSavingsInCents;
    public long bookingFeeCents;
    public BookingTip bookingTip;
    public List<InSeatDeliveryFee> inSeatDeliveryFees = new ArrayList<>();
    public List<BookingPayment> payments = new ArrayList<>();
    public double loyaltyPointsEarned;
    public double loyaltyPointsRedeemed;
    public double loyaltyPointsBalance;
    public String loyaltyMemberId;
    /**
     * Stored as the enum's int value rather than the enum, and a new Booking starts as Server.
     */
    public int bookingSource = BookingSource.Server.getValue();
    public boolean hasBeenRefunded;
    public boolean isRefundable;
    /**
     * Boxed, so it can be null as well as true or false.
     */
    public Boolean canSwapSeats;
    public BookingPrepareStatus prepareStatus;
    public DateTime prepareStatusDate;
    /** Set when the stored copy changed since the user last saw it. */
    public boolean updated;
    /**
     * Private and set only through setDeliverable; isDeliverable combines it with the first
     * session's own flag.
     */
    private boolean isDeliverable;

    /**
     * The session with the given id; with a null id, or none matching, the first session. Null
     * when there are no sessions.
     */
    public Session getSession(String sessionId) {
        // Checks for null as well as empty, because the public field can be set to null.
        if (sessions == null || sessions.isEmpty()) {
            return null;
        }
        if (sessionId != null) {
            for (Session session : sessions) {
                // Matches either getSessionId or getID, so either kind of id finds the session.
                if (sessionId.equals(session.getSessionId()) || sessionId.equals(session.getID())) {
                    return session;
                }
            }
        }
        // For example, with sessions A and B and an id matching neither, the result is A.
        return sessions.get(0);
    }

    /**
     * The booking's cinema, else that of its first session.
     */
    public Cinema getCinema() {
        if (cinema != null) {
            return cinema;
        }
        // getSession(null) gives the first session, or null when there are no sessions.
        Session session = getSession(null);
        return session == null ? null : session.getCinema();
    }

    public boolean isConcessionOnly() {
        // True only with no sessions and at least one concession, so an empty booking is not
        // concession-only.
        return (sessions == null || sessions.isEmpty()) && concessions != null && !concessions.isEmpty();
    }

    public boolean isLinkedBooking() {
        return LinkedBookingId != null && !LinkedBookingId.isEmpty();
    }

    /** A food and drink booking whose items are all delivered to the seat. */
    public boolean isDeliveryOnlyConcessionBooking() {
        // Both concession checks return false for a booking with sessions, even when all its items
        // agree.
        if (!isConcessionOnly()) {
            return false;
        }
        for (BookingConcession concession : concessions) {
            if (concession.deliveryOption != 1) {
                return false;
            }
        }
        return true;
    }

    /** A food and drink booking whose items are all picked up at the counter. */
    public boolean isPickUpOnlyConcessionBooking() {
        if (!isConcessionOnly()) {
            return false;
        }
        for (BookingConcession concession : concessions) {
            // One item delivered to a seat rules out pick-up-only, so a booking that mixes both
            // kinds is neither.
            if (concession.deliveryOption == 1) {
                return false;
            }
        }
        return true;
    }

    /** Whether food and drink can be delivered to the seats of this booking. */
    public boolean isDeliverable() {
        Session session = getSession(null);
        // The booking's own flag decides when it is true. Otherwise the first session decides, and
        // with no sessions the result is false.
        return isDeliverable || (session != null && session.isDeliverable());
    }

    public void setDeliverable(boolean deliverable) {
        isDeliverable = deliverable;
    }

    /**
     * A booking that cannot be kept: it has no id, or neither sessions nor food and drink.
     */
    public boolean isCorrupted() {
        boolean noSessions = sessions == null || sessions.isEmpty();
        boolean noConcessions = concessions == null || concessions.isEmpty();
        // For example, an id with one concession and no sessions is kept, while an empty id is
        // corrupted whatever the booking holds.
        return vistaBookingId == null || vistaBookingId.isEmpty() || (noSessions && noConcessions);
    }

    /**
     * TYPE_TICKETS, TYPE_LINKED_CONCESSIONS or TYPE_CONCESSIONS; 0 for a booking of neither.
     */
    public int getType() {
        // Sessions take precedence, so a booking with both sessions and concessions is
        // TYPE_TICKETS.
        if (sessions != null && !sessions.isEmpty()) {
            return TYPE_TICKETS;
        }
        if (concessions != null && !concessions.isEmpty()) {
            return isLinkedBooking() ? TYPE_LINKED_CONCESSIONS : TYPE_CONCESSIONS;
        }
        // 0 matches none of the constants, so hasType(0) is true only for a booking with neither
        // sessions nor concessions.
        return 0;
    }

    public boolean hasType(int type) {
        return getType() == type;
    }
}
