/*
 * Relays the end of a SeekBar touch gesture from the data-binding adapter to a shared Listener.
 * The call is tagged with the sourceId fixed at construction, so several seek bars can share one
 * Listener.
 */
package nz.co.garlerex.android.movie.abc.generated.callback;

public final class OnStopTrackingTouch implements androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch {
    final Listener mListener;
    final int mSourceId;
    public OnStopTrackingTouch(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onStopTrackingTouch(android.widget.SeekBar p0) {
        mListener._internalCallbackOnStopTrackingTouch(mSourceId , p0);
    }

    public interface Listener {
        void _internalCallbackOnStopTrackingTouch(int sourceId , android.widget.SeekBar p0);
    }
}
