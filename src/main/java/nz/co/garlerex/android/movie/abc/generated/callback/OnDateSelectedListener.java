/*
 * Passes the calendar view's date-selected callback to a shared Listener. The sourceId fixed at
 * construction comes first, followed by the calendar view, the chosen CalendarDay and the selected
 * flag in their original order. This lets one Listener serve several calendars, told apart by
 * sourceId.
 */
package nz.co.garlerex.android.movie.abc.generated.callback;


public final class OnDateSelectedListener implements com.prolificinteractive.materialcalendarview.OnDateSelectedListener {
    final Listener mListener;
    final int mSourceId;
    public OnDateSelectedListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onDateSelected(com.prolificinteractive.materialcalendarview.MaterialCalendarView p0, com.prolificinteractive.materialcalendarview.CalendarDay p1, boolean p2) {
        mListener._internalCallbackOnDateSelected(mSourceId , p0, p1, p2);
    }

    public interface Listener {
        void _internalCallbackOnDateSelected(int sourceId , com.prolificinteractive.materialcalendarview.MaterialCalendarView p0, com.prolificinteractive.materialcalendarview.CalendarDay p1, boolean p2);
    }
}
