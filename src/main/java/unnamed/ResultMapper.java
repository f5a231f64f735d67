/*
 * An RxJava Function that sends each value to one of two static mappers on BookingServiceImpl,
 * chosen by the kind fixed at construction. The target is passed on as that service, and kind 0
 * expects the value to be a List.
 */
package unnamed;

import java.util.List;

import io.reactivex.functions.Function;

import nz.co.garlerex.android.movie.abc.appservice.BookingServiceImpl;

/**
 * Maps the outcome of a booking refund: kind 0 turns the refunded booking entities into stored
 * bookings, kind 1 turns a failure into the error the user sees.
 */
public final class ResultMapper implements Function {

    public final Object target;
    public final int kind;

    public ResultMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0:
                return BookingServiceImpl.mapRefundedBookings((BookingServiceImpl) target, (List) value);
            default:
                // Every kind other than 0 lands here, so the value must then be a Throwable.
                return BookingServiceImpl.mapRefundFailure((BookingServiceImpl) target, (Throwable) value);
        }
    }
}
