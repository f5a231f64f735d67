/*
 * Describes one screening: its ids, cinema, film, times, screen, attributes, seating and in-seat
 * delivery details. For a booked session it also holds the seats, tickets and loyalty points. Most
 * members are plain getters and setters. hasDeliverableOperator asks the linked Cinema for the
 * operator named by cinemaOperatorCode. compareTo orders sessions by showtime and breaks ties
 * through compareIds on the listing ID.
 */
package nz.co.garlerex.android.movie.abc.models;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * A screening of a film at a cinema. Sessions of a booking also carry the seats and tickets that
 * were bought for them.
 */
public class Session implements Comparable<Session> {

    /** The id the session is listed under. */
    private String ID;
    /** The id the session is booked under. */
    private String sessionId;
    private String cinemaId;
    private String filmId;
    /**
     * Public, and read directly by hasDeliverableOperator. It is passed to the cinema's lookup
     * exactly as stored, including null.
     */
    public String cinemaOperatorCode;
    private DateTime showtime;
    private DateTime endTime;
    private DateTime deliveryEndTime;
    private String screenName;
    /**
     * This list, seats and tickets start empty rather than null, but their setters accept null.
     */
    private List<String> attributeShortNames = new ArrayList<>();
    private boolean isAllocatedSeating;
    private boolean isDeliverable;
    private boolean hasDeliverableArea;
    /**
     * Has no default. It stays null until setSoldOutStatus runs.
     */
    private SoldOutStatus soldOutStatus;
    private InSeatDeliveryFee inSeatDeliveryFee;
    private Film film;
    /**
     * Set after construction. While it is null, hasDeliverableOperator treats the operator as
     * unknown.
     */
    private Cinema cinema;
    private List<Seat> seats = new ArrayList<>();
    private List<BookingTicket> tickets = new ArrayList<>();
    private double ticketLoyaltyPoints;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getCinemaId() {
        return cinemaId;
    }

    public void setCinemaId(String cinemaId) {
        this.cinemaId = cinemaId;
    }

    public String getFilmId() {
        return filmId;
    }

    public void setFilmId(String filmId) {
        this.filmId = filmId;
    }

    public DateTime getShowtime() {
        return showtime;
    }

    public void setShowtime(DateTime showtime) {
        this.showtime = showtime;
    }

    public DateTime getEndTime() {
        return endTime;
    }

    public void setEndTime(DateTime endTime) {
        this.endTime = endTime;
    }

    /** The last time food and drink can be ordered to the seat. */
    public DateTime getDeliveryEndTime() {
        return deliveryEndTime;
    }

    public void setDeliveryEndTime(DateTime deliveryEndTime) {
        this.deliveryEndTime = deliveryEndTime;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public List<String> getAttributeShortNames() {
        return attributeShortNames;
    }

    public void setAttributeShortNames(List<String> attributeShortNames) {
        this.attributeShortNames = attributeShortNames;
    }

    public boolean getIsAllocatedSeating() {
        return isAllocatedSeating;
    }

    public void setIsAllocatedSeating(boolean isAllocatedSeating) {
        this.isAllocatedSeating = isAllocatedSeating;
    }

    /** True when food and drink can be delivered to this session's seats. */
    public boolean isDeliverable() {
        return isDeliverable;
    }

    public void setDeliverable(boolean deliverable) {
        isDeliverable = deliverable;
    }

    /**
     * False only when the session's cinema operator is known and delivers no food and drink.
     */
    public boolean hasDeliverableOperator() {
        // Two cases count as unknown here: a session with no cinema linked, and an operator code
        // the cinema cannot resolve.
        CinemaOperator operator = cinema == null ? null : cinema.getCinemaOperatorById(cinemaOperatorCode);
        return operator == null || operator.getHasDeliveryConcessions();
    }

    public boolean getHasDeliverableArea() {
        return hasDeliverableArea;
    }

    public void setHasDeliverableArea(boolean hasDeliverableArea) {
        this.hasDeliverableArea = hasDeliverableArea;
    }

    public SoldOutStatus getSoldOutStatus() {
        return soldOutStatus;
    }

    public void setSoldOutStatus(SoldOutStatus soldOutStatus) {
        this.soldOutStatus = soldOutStatus;
    }

    public InSeatDeliveryFee getInSeatDeliveryFee() {
        return inSeatDeliveryFee;
    }

    public void setInSeatDeliveryFee(InSeatDeliveryFee inSeatDeliveryFee) {
        this.inSeatDeliveryFee = inSeatDeliveryFee;
    }

    public Film getFilm() {
        return film;
    }

    public void setFilm(Film film) {
        this.film = film;
    }

    public Cinema getCinema() {
        return cinema;
    }

    public void setCinema(Cinema cinema) {
        this.cinema = cinema;
    }

    public List<Seat> getSeats() {
        return seats;
    }

    public void setSeats(List<Seat> seats) {
        this.seats = seats;
    }

    public List<BookingTicket> getTickets() {
        return tickets;
    }

    public void setTickets(List<BookingTicket> tickets) {
        this.tickets = tickets;
    }

    public double getTicketLoyaltyPoints() {
        return ticketLoyaltyPoints;
    }

    public void setTicketLoyaltyPoints(double ticketLoyaltyPoints) {
        this.ticketLoyaltyPoints = ticketLoyaltyPoints;
    }

    /**
     * Sessions sort by showtime, those without one last; equal showtimes by id.
     */
    @Override
    public int compareTo(Session other) {
        // Nulls are settled before showtime.compareTo is called, because a null showtime cannot be
        // the receiver.
        if (showtime == null || other.showtime == null) {
            // At least one showtime is null here, so == holds only when both are null. Those two
            // sessions then fall back to their ids.
            if (showtime == other.showtime) {
                return compareIds(other);
            }
            // Example: this session has no showtime and the other has one, so this returns 1 and
            // this session sorts after the other.
            return showtime == null ? 1 : -1;
        }
        // Joda compares instants by milliseconds. The same moment in two time zones therefore
        // counts as equal, and the ids decide.
        int byShowtime = showtime.compareTo(other.showtime);
        return byShowtime != 0 ? byShowtime : compareIds(other);
    }

    private int compareIds(Session other) {
        // A null id compares as the empty string, so it sorts before any non-empty id. Same
        // showtime and same id compare as 0.
        String id = ID == null ? "" : ID;
        String otherId = other.ID == null ? "" : other.ID;
        // Compares ids as text, so "10" sorts before "9".
        return id.compareTo(otherId);
    }
}
