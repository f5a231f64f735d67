package nz.co.garlerex.android.movie.abc.ui.elements.filmdetail;

import nz.co.garlerex.android.movie.abc.dataprovider.DataProvider;
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState;
import nz.co.garlerex.android.movie.abc.models.Film;
import nz.co.garlerex.android.movie.abc.models.Session;

import com.google.inject.Inject;

/**
 * Provides the name of the cinema of the current order's session as the detail, or an empty
 * detail while the order has no known session.
 */
public class CinemaDetailProvider extends FilmDetailProvider {

    private final OrderState orderState;
    private final DataProvider dataProvider;

    @Inject
    public CinemaDetailProvider(OrderState orderState, DataProvider dataProvider) {
        this.orderState = orderState;
        this.dataProvider = dataProvider;
    }

    @Override
    public String getFilmDetail(Film film) {
        Session session = dataProvider.getSessionData().getSessionForId(orderState.getIndexingSessionId());
        if (session == null || session.getCinema() == null) {
            return "";
        }
        return session.getCinema().getName();
    }
}
