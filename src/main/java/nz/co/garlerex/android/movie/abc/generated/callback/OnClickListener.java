/*
 * Forwards each View click to a shared Listener together with the sourceId fixed at construction.
 * This lets one Listener handle clicks from several views and tell them apart by that id.
 */
package nz.co.garlerex.android.movie.abc.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View p0) {
        mListener._internalCallbackOnClick(mSourceId , p0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View p0);
    }
}
