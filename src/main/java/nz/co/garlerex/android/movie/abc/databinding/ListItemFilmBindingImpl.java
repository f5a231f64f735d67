package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.films.FilmViewModel;
import nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener;

import unnamed.HashUtils;

public class ListItemFilmBindingImpl extends ListItemFilmBinding implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The two guidelines get binding indexes 8 and 9 only so they can be looked up; no
        // expression binds them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_bottom, 8);
        sViewsWithIds.put(R.id.guideline_end, 9);
    }

    // views
    @NonNull
    private final CardViewHolder mboundView0Placeholder = null;
}
