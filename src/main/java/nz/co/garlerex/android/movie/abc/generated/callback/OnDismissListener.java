/*
 * Forwards dialog dismissals to a shared Listener with the sourceId set at construction added
 * first. One Listener can then handle several dialogs and tell which one closed.
 */
package nz.co.garlerex.android.movie.abc.generated.callback;

public final class OnDismissListener implements android.content.DialogInterface.OnDismissListener {
    final Listener mListener;
    final int mSourceId;
    public OnDismissListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onDismiss(android.content.DialogInterface p0) {
        mListener._internalCallbackOnDismiss(mSourceId , p0);
    }

    public interface Listener {
        void _internalCallbackOnDismiss(int sourceId , android.content.DialogInterface p0);
    }
}
