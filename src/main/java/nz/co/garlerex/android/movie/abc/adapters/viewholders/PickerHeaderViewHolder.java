/*
 * A view holder for the header row of a picker list, backed by a data-binding layout that has a
 * title variable.
 */
package nz.co.garlerex.android.movie.abc.adapters.viewholders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import nz.co.garlerex.android.movie.abc.databinding.ListSectionDividerBinding;

/**
 * The fixed header row at the top of a picker list.
 */
public class PickerHeaderViewHolder extends RecyclerView.ViewHolder {

    private final ListSectionDividerBinding binding;

    private PickerHeaderViewHolder(final ListSectionDividerBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @NonNull
    public static PickerHeaderViewHolder create(final ViewGroup parent) {
        // Inflated without attaching to the parent, because RecyclerView attaches rows itself; the
        // parent still supplies the context and layout params.
        return new PickerHeaderViewHolder(ListSectionDividerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void bind(@StringRes final int title) {
        // The string resource is resolved here and handed to the binding, and
        // executePendingBindings applies it at once so the row shows the title before it is next
        // drawn.
        binding.setTitle(itemView.getResources().getString(title));
        binding.executePendingBindings();
    }
}
