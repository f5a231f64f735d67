/*
 * A ViewPager subclass that adds no behaviour of its own. Both constructors only hand their
 * arguments to ViewPager.
 */
package nz.co.garlerex.android.movie.abc.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The view pager of the film carousel on the home page.
 */
public class VelocityViewPager extends ViewPager {

    public VelocityViewPager(Context context) {
        super(context);
    }

    public VelocityViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
