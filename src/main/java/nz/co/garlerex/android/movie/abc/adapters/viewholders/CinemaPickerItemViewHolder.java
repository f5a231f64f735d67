/*
 * A RecyclerView row for picking cinemas. create inflates the row layout and binds it to a
 * per-holder ViewModel, and bind loads a Cinema and its checked state into observable fields. A
 * tap on the row, wired through the data-binding layout, flips the state and reports it to the
 * Listener. The holder keeps no list of selections, so the adapter must pass the current checked
 * value on each bind.
 */
package nz.co.garlerex.android.movie.abc.adapters.viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.databinding.ListItemCinemaPickerBinding;
import nz.co.garlerex.android.movie.abc.models.Cinema;

public class CinemaPickerItemViewHolder extends RecyclerView.ViewHolder {
    final private ViewModel viewModel = new ViewModel();

    private ListItemCinemaPickerBinding binding;

    private final Listener listener;

    private CinemaPickerItemViewHolder(View itemView, Listener listener) {
        super(itemView);

        binding = DataBindingUtil.bind(itemView);
        binding.setViewModel(viewModel);

        this.listener = listener;
    }

    @NonNull
    public static CinemaPickerItemViewHolder create(ViewGroup parent, @NonNull Listener listener) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.list_item_cinema_picker, parent, false);
        return new CinemaPickerItemViewHolder(view, listener);
    }

    public void bind(Cinema cinema, boolean checked) {
        viewModel.setCinema(cinema, checked);
        // executePendingBindings pushes the new title and checked state to the views at once
        // rather than on the next frame, so a recycled row does not briefly show the previous
        // cinema.
        binding.executePendingBindings();
    }

    public interface Listener {
        void onCinemaCheckedChanged(RecyclerView.ViewHolder holder, Cinema cinema, boolean checked);

    }

    /**
     * Inner rather than static so onItemClicked can reach the holder's listener and pass the
     * holder itself.
     */
    public class ViewModel {
        public ObservableField<String> title = new ObservableField<>();
        public ObservableBoolean checked = new ObservableBoolean();

        private Cinema cinema;

        private void setCinema(Cinema cinema, boolean checked) {
            this.cinema = cinema;
            this.checked.set(checked);
            title.set(this.cinema.getName());
        }

        @SuppressWarnings("unused") // referenced in data binding XML
        public void onItemClicked() {
            // The view is updated before the listener is told; e.g. an unchecked row becomes
            // checked and the listener receives true.
            boolean newCheckedState = !checked.get();
            checked.set(newCheckedState);

            listener.onCinemaCheckedChanged(CinemaPickerItemViewHolder.this, cinema, newCheckedState);
        }
    }
}
