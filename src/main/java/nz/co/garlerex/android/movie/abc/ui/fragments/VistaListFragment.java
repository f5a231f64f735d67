/*
 * Base for RecyclerView list screens. It injects fields in onCreate, then in onCreateView inflates
 * a layout holding a list and an empty-view container and gives the list a vertical
 * LinearLayoutManager. The fragment registers itself on the event bus in onActivityCreated and
 * unregisters in onDestroyView. The adapter passed to setListAdapter is registered separately and
 * stays registered until it is replaced or the fragment detaches.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.adapters.VistaAdapter;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface;
import nz.co.garlerex.android.movie.abc.ui.utils.RotationManager;

import com.google.common.base.Predicate;
import timber.log.Timber;
import com.google.inject.Inject;

public abstract class VistaListFragment<T> extends Fragment {
    /**
     * Set only in onCreateView and null before then, so the scroll and state methods must not be
     * called earlier.
     */
    protected RecyclerView recyclerView;
    private ViewGroup mEmptyViewContainer;

    @Inject
    private RotationManager mRotationManager;

    @Inject
    private BusInterface bus;

    /**
     * The adapter currently registered on the bus, kept so it can be unregistered when replaced or
     * on detach.
     */
    private RecyclerView.Adapter mAdapter;

    private void registerAdapterWithEventBus() {
        if (mAdapter != null) {
            bus.register(mAdapter);
        }
    }

    private void unregisterAdapterFromEventBus() {
        if (mAdapter != null) {
            bus.unregister(mAdapter);
        }
    }

    /**
     * Null by default. Subclasses override it to describe the root view for accessibility.
     */
    public String getContentDescription() {
        return null;
    }

    /**
     * Return the container of our empty view, in order to add content to it
     *
     * @return where the empty view subclass user should place their content.
     */
    public ViewGroup getEmptyViewContainer() {
        return mEmptyViewContainer;
    }


    /**
     * The layout from getListLayout must contain a RecyclerView with this id, or the
     * setLayoutManager call in onCreateView fails.
     */
    @IdRes
    public int getListId() {
        return android.R.id.list;
    }

    /**
     * use this method to return the layoutID for the content fragment to have custom fragments.
     */
    @LayoutRes
    public int getListLayout() {
        return R.layout.list_base;
    }

    /**
     * save the scroll location of the recyclerviewLayoutmanager
     */
    public Parcelable getRecyclerViewLayoutManagerState() {
        // The returned state can be passed to restoreRecyclerViewLayoutManagerState to bring the
        // list back to the same scroll position.
        return recyclerView.getLayoutManager().onSaveInstanceState();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        bus.register(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injecting in onCreate makes mRotationManager and bus available to onCreateView and
        // onActivityCreated, which run later.
        Injection.getInjector().injectMembers(this);
        Timber.d(getClass().getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(getListLayout(), container, false);
        mEmptyViewContainer = view.findViewById(R.id.list_empty_container);
        // The orientation from settings is applied again each time the view is created.
        mRotationManager.setRequestedOrientationFromSettings(getActivity());
        recyclerView = view.findViewById(getListId());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        view.setContentDescription(getContentDescription());

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bus.unregister(this);
        Timber.d(getClass().getSimpleName());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        unregisterAdapterFromEventBus();
    }

    /**
     * restore the scroll location of the recyclerviewLayoutmanager
     */
    public void restoreRecyclerViewLayoutManagerState(Parcelable savedState) {
        // A null state is ignored, keeping the current scroll position.
        if (savedState != null) {
            recyclerView.getLayoutManager().onRestoreInstanceState(savedState);
        }
    }

    public void scrollToPosition(int position) {
        recyclerView.getLayoutManager().scrollToPosition(position);
    }

    public void setListAdapter(RecyclerView.Adapter adapter) {
        // The old adapter is unregistered before the field is overwritten. Doing it afterwards
        // would lose the reference and leave the old adapter on the bus.
        recyclerView.setAdapter(adapter);
        unregisterAdapterFromEventBus();

        mAdapter = adapter;

        // Passing null clears the list and leaves no adapter registered.
        if (mAdapter == null) {
            return;
        }

        registerAdapterWithEventBus();

        // A VistaAdapter is filled from the data provider only after it has been registered on the
        // bus.
        if (mAdapter instanceof VistaAdapter) {
            ((VistaAdapter) mAdapter).populateAdapterFromDataProvider();
        }
    }

    public abstract T getItem(int i);

    public abstract void setFilters(List<Predicate<T>> filters);

}
