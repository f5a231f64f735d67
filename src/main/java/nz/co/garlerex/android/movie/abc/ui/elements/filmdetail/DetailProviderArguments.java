package nz.co.garlerex.android.movie.abc.ui.elements.filmdetail;

/**
 * Says which film detail provider the factory makes.
 */
public class DetailProviderArguments {

    private final FilmDetailProviderFactory.FilmDetailProviderType type;

    public DetailProviderArguments(FilmDetailProviderFactory.FilmDetailProviderType type) {
        this.type = type;
    }

    public FilmDetailProviderFactory.FilmDetailProviderType getType() {
        return type;
    }
}
