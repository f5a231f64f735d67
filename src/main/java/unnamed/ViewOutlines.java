/*
 * Clips a view to a rounded rectangle whose corner radius is given in dp. If the radius converts
 * to zero, it switches clipping off and falls back to a plain bounds outline.
 */
package unnamed;

import android.graphics.Outline;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.os.Build;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public final class ViewOutlines {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @MainThread
    public static void applyCornerRadius(@NonNull final View view, final float radiusDp) {
        // Unit 1 is dp.
        final float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp, view.getResources().getDisplayMetrics());
        // This is an exact zero test, so only a result of 0 turns clipping off. Example: 8 dp at
        // density 2.0 gives 16 px and takes the rounded branch.
        if (radius == 0.0f) {
            view.setClipToOutline(false);
            view.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        } else {
            view.setClipToOutline(true);
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override // android.view.ViewOutlineProvider
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                public final void getOutline(@NonNull View outlinedView, @NonNull Outline outline) {
                    // Width and height come from the view's bounds each time the outline is
                    // requested. The radius stays at the pixel value computed when
                    // applyCornerRadius ran.
                    outline.setRoundRect(0, 0, outlinedView.getRight() - outlinedView.getLeft(), outlinedView.getBottom() - outlinedView.getTop(), radius);
                }
            });
        }
    }
}
