/*
 * Wraps the views of the film-list layout and holds the film-list view model that drives them. The
 * constructor receives every view already found, the static inflate and bind methods create
 * instances for the fragment_film_list layout, and a subclass supplies setViewModel. The single
 * mViewModel field is the state shared between this class and that subclass.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.films.FilmListDataBindingViewModel;

public abstract class FragmentFilmListBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyStateMessage;
    @NonNull
    public final TextView emptyStateTitle;
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineRight;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final ProgressBar listEmptyLoadingGenericProgress;
    @NonNull
    public final TextView listEmptyLoadingGenericText;
    @NonNull
    public final SwipeRefreshLayout listSwipeRefreshLayout;

    /**
     * The subclass locates every view before calling this constructor. _localFieldCount is the
     * number of observable slots it watches; FragmentFilmListBindingImpl passes 4.
     */
    public FragmentFilmListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView emptyStateMessage, TextView emptyStateTitle, Guideline guidelineLeft,
            Guideline guidelineRight, RecyclerView list, ProgressBar listEmptyLoadingGenericProgress,
            TextView listEmptyLoadingGenericText, SwipeRefreshLayout listSwipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyStateMessage = emptyStateMessage;
        this.emptyStateTitle = emptyStateTitle;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.list = list;
        this.listEmptyLoadingGenericProgress = listEmptyLoadingGenericProgress;
        this.listEmptyLoadingGenericText = listEmptyLoadingGenericText;
        this.listSwipeRefreshLayout = listSwipeRefreshLayout;
    }

    /**
     * The implementation stores the model in mViewModel, marks the bindings dirty and requests a
     * rebind, so the views follow the new model.
     */
    public abstract void setViewModel(@Nullable FilmListDataBindingViewModel viewModel);

    /**
     * Returns whatever was last passed to setViewModel, or null before the first call.
     */
    @Nullable
    public FilmListDataBindingViewModel getViewModel() {
        return mViewModel;
    }

    @Bindable
    protected FilmListDataBindingViewModel mViewModel;

    @NonNull
    public static FragmentFilmListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless one was registered, to
        // the overload that does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFilmListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that is already inflated and must be the root of fragment_film_list; otherwise
     * the cast in the overload below fails.
     */
    public static FragmentFilmListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFilmListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_film_list and returns its binding. When
        // attachToRoot is false, root only supplies layout parameters and the new view is not
        // added to it.
        return ViewDataBinding.<FragmentFilmListBinding>inflateInternal(inflater, R.layout.fragment_film_list, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentFilmListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add getRoot() to a view
        // hierarchy itself.
        return ViewDataBinding.<FragmentFilmListBinding>inflateInternal(inflater, R.layout.fragment_film_list, null, false, component);
    }
    @Deprecated
    public static FragmentFilmListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_film_list.
        return (FragmentFilmListBinding)bind(component, view, R.layout.fragment_film_list);
    }
}
