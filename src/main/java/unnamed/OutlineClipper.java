/*
 * Makes a view clip its drawing to a rounded rectangle of the given radius, or restores plain
 * rectangular bounds when the radius is exactly zero.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.Dimension;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

public final class OutlineClipper {
    @MainThread
    public static void setClipRadius(@NonNull View view, @Dimension float radius) {
        // Only an exact zero takes this path; any other value, even a tiny one, installs the
        // rounded outline below.
        if (radius == 0) {
            view.setClipToOutline(false);
            view.setOutlineProvider(ViewOutlineProvider.BOUNDS);
            return;
        }

        view.setClipToOutline(true);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public final void getOutline(@NonNull View view, @NonNull Outline outline) {
                final int left = 0;
                final int top = 0;
                // The outline is in the view's own coordinates, so it starts at 0,0; a view laid
                // out from left 10 to right 110 gives right = 100.
                final int right = view.getRight() - view.getLeft();
                final int bottom = view.getBottom() - view.getTop();
                outline.setRoundRect(left, top, right, bottom, radius);
            }
        });
    }
}
