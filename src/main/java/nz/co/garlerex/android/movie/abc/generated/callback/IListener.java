/*
 * Adapts CinemaPickerListAdapter.IListener onto a shared Listener. Each call is tagged with the
 * sourceId given at construction, so one Listener can serve several sources and tell them apart.
 * The checked cinema set is passed on unchanged.
 */
package nz.co.garlerex.android.movie.abc.generated.callback;

import java.util.Set;

import nz.co.garlerex.android.movie.abc.adapters.CinemaPickerListAdapter;

public final class IListener implements CinemaPickerListAdapter.IListener {
    final Listener mListener;
    final int mSourceId;
    public IListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCinemaCheckedChanged(Set<String> p0) {
        mListener._internalCallbackOnCinemaCheckedChanged(mSourceId , p0);
    }

    public interface Listener {
        void _internalCallbackOnCinemaCheckedChanged(int sourceId , Set<String> p0);
    }
}
