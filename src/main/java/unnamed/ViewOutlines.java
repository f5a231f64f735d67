package unnamed;

import android.graphics.Outline;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public final class ViewOutlines {
    @RequiresApi(api = 19)
    @MainThread
    public static void applyCornerRadius(@NonNull final View view, final float radiusDp) {
        // Unit 1 is dp.
        final float radius = TypedValue.applyDimension(1, radiusDp, view.getResources().getDisplayMetrics());
        // E.g. 8 dp at density 2.0 gives 16 px. A zero result turns clipping off and restores
        // plain bounds in place of a rounded outline.
        if (radius == 0.0f) {
            view.setClipToOutline(false);
            view.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        } else {
            view.setClipToOutline(true);
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override // android.view.ViewOutlineProvider
                @RequiresApi(api = 21)
                public final void getOutline(@NonNull View outlinedView, @NonNull Outline outline) {
                    // Uses the view's size at the time the outline is queried, so the corners
                    // follow later resizes.
                    outline.setRoundRect(0, 0, outlinedView.getRight() - outlinedView.getLeft(), outlinedView.getBottom() - outlinedView.getTop(), radius);
                }
            });
        }
    }
}
