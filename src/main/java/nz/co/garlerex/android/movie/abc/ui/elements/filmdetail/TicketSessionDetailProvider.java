/*
 * Builds the film detail text for a ticket order. When the order's indexing session id resolves to
 * a session, its showtime is written as a long date followed by a short time. The text from the
 * CinemaDetailProvider superclass is then appended beneath it. The same OrderState and
 * DataProvider given to the constructor are passed to the superclass and are also kept here for
 * the session lookup.
 */
package nz.co.garlerex.android.movie.abc.ui.elements.filmdetail;

import nz.co.garlerex.android.movie.abc.appservice.DateFormatProvider;
import nz.co.garlerex.android.movie.abc.appservice.IContextProvider;
import nz.co.garlerex.android.movie.abc.dataprovider.DataProvider;
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState;
import nz.co.garlerex.android.movie.abc.feature.application.StringResources;
import nz.co.garlerex.android.movie.abc.models.Film;
import nz.co.garlerex.android.movie.abc.models.Session;

import org.joda.time.DateTime;
import unnamed.StringChecks;
import com.google.inject.Inject;

/**
 * Provides a detail which includes the session time followed by the cinema detail
 * Session time will only be provided if the current order has a known session
 */
public class TicketSessionDetailProvider extends CinemaDetailProvider {

    private final OrderState orderState;
    private final IContextProvider contextProvider;
    private final DataProvider dataProvider;
    private final StringResources stringResources;

    @Inject
    public TicketSessionDetailProvider(OrderState orderState, IContextProvider contextProvider, DataProvider dataProvider, StringResources stringResources) {
        super(orderState, dataProvider);
        this.orderState = orderState;
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.stringResources = stringResources;
    }

    @Override
    public String getFilmDetail(Film film) {
        StringBuilder stringBuilder = new StringBuilder();

        // A null session, as when the order has no known session, skips the date line, so the
        // result is only the cinema detail.
        Session sessionForId = dataProvider.getSessionData().getSessionForId(orderState.getIndexingSessionId());
        if (sessionForId != null) {
            DateFormatProvider dfp = new DateFormatProvider(contextProvider);
            DateTime sessionShowtime = sessionForId.getShowtime();
            // The date part and the time part come from the same showtime and are joined by a
            // comma and a space, giving one line of the form date, time.
            stringBuilder.append(dfp.EEEE_comma_d_MMMM(sessionShowtime));
            stringBuilder.append(", ");
            stringBuilder.append(dfp.shortTime(sessionShowtime));
        }

        // The newline is added only when a session line was written, so the cinema detail never
        // starts with a blank line. If the cinema detail turns out empty, the result ends with
        // that newline.
        if (!StringChecks.isEmpty(stringBuilder.toString())) {
            stringBuilder.append("\n");
        }

        String cinemaDetail = super.getFilmDetail(film);
        if (!StringChecks.isEmpty(cinemaDetail)) {
            stringBuilder.append(cinemaDetail);
        }

        return stringBuilder.toString();
    }

}
