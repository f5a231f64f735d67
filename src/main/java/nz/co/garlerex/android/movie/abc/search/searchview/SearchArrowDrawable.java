/*
 * Animates a DrawerArrowDrawable's progress value with an ObjectAnimator. DrawerArrowDrawable
 * morphs its hamburger icon (progress 0) into its arrow icon (progress 1). animate picks the start
 * and end values from the requested state and runs the animation over the given duration.
 */
package nz.co.garlerex.android.movie.abc.search.searchview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Property;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

class SearchArrowDrawable extends DrawerArrowDrawable {
    static final float STATE_ARROW = 0;
    static final float STATE_HAMBURGER = 1;

    public SearchArrowDrawable(final Context context) {
        super(context);
    }

    public void animate(final float state, final int duration) {
        ObjectAnimator objectAnimator;
        // STATE_ARROW animates progress from 0 to 1. Any other value animates from that value back
        // to 0, so passing STATE_HAMBURGER runs 1 to 0.
        if (state == STATE_ARROW) {
            objectAnimator = ObjectAnimator.ofFloat(this, PROGRESS, STATE_ARROW, STATE_HAMBURGER);
        } else {
            objectAnimator = ObjectAnimator.ofFloat(this, PROGRESS, state, STATE_ARROW);
        }

        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.setDuration(duration);
        objectAnimator.start();
    }

    /**
     * A typed Property lets ObjectAnimator call getProgress and setProgress directly instead of
     * looking up setters by the name "progress".
     */
    private static final Property<SearchArrowDrawable, Float> PROGRESS = new Property<SearchArrowDrawable, Float>(Float.class, "progress") {

        @Override
        public Float get(final SearchArrowDrawable object) {
            return object.getProgress();
        }

        @Override
        public void set(final SearchArrowDrawable object, final Float value) {
            object.setProgress(value);
        }
    };
}
