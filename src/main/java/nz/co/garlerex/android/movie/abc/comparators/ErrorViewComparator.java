/*
 * Orders views by the Integer held in their plain tag; any other tag, or none, counts as
 * Integer.MAX_VALUE and so sorts last.
 */
package nz.co.garlerex.android.movie.abc.comparators;

import android.view.View;

import java.util.Comparator;

/**
 * Form fields in the order their integer tags give; fields without one last.
 */
public class ErrorViewComparator implements Comparator<View> {

    @Override
    public int compare(View first, View second) {
        // Integer.compare avoids the overflow a subtraction would hit between MAX_VALUE and a
        // negative tag.
        return Integer.compare(order(first), order(second));
    }

    private static int order(View view) {
        Object tag = view.getTag();
        return tag instanceof Integer ? (Integer) tag : Integer.MAX_VALUE;
    }
}
