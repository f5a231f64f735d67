/*
 * Adds a date to a list sub-header so that two such headers sort by date, while comparisons with
 * other headers use the base ordering.
 */
package nz.co.garlerex.android.movie.abc.adapters;

import androidx.annotation.NonNull;

import nz.co.garlerex.android.movie.abc.models.ListSubHeader;

import org.joda.time.DateTime;

class DateListSubHeader extends ListSubHeader {

    private final DateTime dateTime;

    public DateListSubHeader(String label, @NonNull DateTime dateTime) {
        super(label, Integer.MAX_VALUE);
        this.dateTime = dateTime;
    }

    @Override
    public int compareTo(@NonNull ListSubHeader other) {
        // The date comparison applies only when both headers carry dates, and otherwise the
        // label-based parent comparison decides.
        if (other instanceof DateListSubHeader) {
            return dateTime.compareTo(((DateListSubHeader) other).dateTime);
        } else {
            return super.compareTo(other);
        }
    }
}
