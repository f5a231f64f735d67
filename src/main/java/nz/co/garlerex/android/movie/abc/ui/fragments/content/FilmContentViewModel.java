package nz.co.garlerex.android.movie.abc.ui.fragments.content;

import androidx.databinding.BaseObservable;

/**
 * The observable model of the films page layout.
 */
public class FilmContentViewModel extends BaseObservable {
}
