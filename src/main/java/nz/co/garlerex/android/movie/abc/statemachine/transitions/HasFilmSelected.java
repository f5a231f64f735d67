/*
 * A guard that reads the order's film id on each call; a null id and an empty id both count as no
 * film.
 */
package nz.co.garlerex.android.movie.abc.statemachine.transitions;

import androidx.annotation.NonNull;

import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState;
import nz.co.garlerex.android.movie.abc.statemachine.Progress;
import nz.co.garlerex.android.movie.abc.utils.Promises;

import org.jdeferred.Promise;

/**
 * Allowed when the order already has a film.
 */
public class HasFilmSelected implements Transition {

    private final OrderState orderState;

    public HasFilmSelected(OrderState orderState) {
        this.orderState = orderState;
    }

    @NonNull
    @Override
    public Promise<Boolean, String, Progress> isAllowed() {
        String filmId = orderState.getFilmId();
        // In the films-first table, an empty id therefore sends the cinema list to
        // FILM_SESSION_SELECTION, just as null does.
        return Promises.resolve(filmId != null && !filmId.isEmpty());
    }

    @Override
    public String toString() {
        return "HasFilmSelected";
    }
}
