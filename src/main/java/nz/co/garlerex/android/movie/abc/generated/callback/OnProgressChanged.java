/*
 * Relays SeekBar progress changes from the data-binding adapter to a shared Listener. The sourceId
 * fixed at construction comes first, then the seek bar, the new progress and the from-user flag.
 */
package nz.co.garlerex.android.movie.abc.generated.callback;

public final class OnProgressChanged implements androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged {
    final Listener mListener;
    final int mSourceId;
    public OnProgressChanged(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onProgressChanged(android.widget.SeekBar p0, int p1, boolean p2) {
        mListener._internalCallbackOnProgressChanged(mSourceId , p0, p1, p2);
    }

    public interface Listener {
        void _internalCallbackOnProgressChanged(int sourceId , android.widget.SeekBar p0, int p1, boolean p2);
    }
}
