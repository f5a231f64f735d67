/*
 * A jdeferred DoneCallback that passes the done result, cast to a List, to
 * BookingServiceImpl.resolveTagInfo together with the tag and deferred captured at construction.
 */
package unnamed;

import java.util.List;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;

import nz.co.garlerex.android.movie.abc.appservice.BookingServiceImpl;

/**
 * Builds the tag info of the bookings found for a tag and resolves the waiting deferred with it.
 */
public final class TagInfoCallback implements DoneCallback {

    public final int kind;
    public final String tag;
    public final Deferred deferred;

    public TagInfoCallback(int kind, String tag, Deferred deferred) {
        this.kind = kind;
        this.tag = tag;
        this.deferred = deferred;
    }

    @Override
    public void onDone(Object result) {
        // A result that is not a List fails here with ClassCastException.
        BookingServiceImpl.resolveTagInfo(tag, deferred, (List) result);
    }
}
