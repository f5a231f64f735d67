package nz.co.garlerex.android.movie.abc.binding.snackbar;

import androidx.databinding.ObservableField;

/**
 * The snackbar a view model wants shown; each set replaces the previous one and is shown by the
 * bound view.
 */
public class ObservableBindingSnackbar extends ObservableField<BindingSnackbar> {
}
