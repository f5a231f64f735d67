package nz.co.garlerex.android.movie.abc.ui.elements.filmdetail;

import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;

/**
 * Makes the film detail provider that the arguments name.
 */
public class FilmDetailProviderFactory {

    public enum FilmDetailProviderType {
        TicketSessionDetailProvider,
        GenreDetailProvider
    }

    public FilmDetailProvider getFilmDetailProvider(DetailProviderArguments arguments) {
        switch (arguments.getType()) {
            case TicketSessionDetailProvider:
                return Injection.getInjector().getInstance(TicketSessionDetailProvider.class);
            case GenreDetailProvider:
            default:
                return new GenreDetailProvider();
        }
    }
}
