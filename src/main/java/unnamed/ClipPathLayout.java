/*
 * A ConstraintLayout that implements ClipPathHost by handing border-radius requests to its own
 * OutlineClipper. All four constructors chain down to the four-argument super call, so XML
 * inflation and plain construction end in the same place.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Dimension;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ClipPathLayout extends ConstraintLayout
        implements ClipPathHost {

    public final OutlineClipper clipPathHelper = new OutlineClipper();

    public ClipPathLayout(@NonNull Context context) {
        this(context, null);
    }

    public ClipPathLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipPathLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ClipPathLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @MainThread
    @Override
    public void setClipPathBorderRadius(@Dimension float borderRadius) {
        // Passes this layout together with the radius, so the shared helper is told which view the
        // radius belongs to; callers are expected on the main thread.
        clipPathHelper.setClipRadius(this, borderRadius);
    }
}
