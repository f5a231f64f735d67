/*
 * Formats a calendar title as the month's label from a supplied array, followed by a space and the
 * year.
 */
package unnamed;

import android.text.SpannableStringBuilder;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.format.TitleFormatter;

public final class MonthLabelFormatter implements TitleFormatter
{
    public final CharSequence[] labels;

    public MonthLabelFormatter(CharSequence[] labels)
    {
        if(labels == null)
        {
            throw new IllegalArgumentException("Label array cannot be null");
        }

        // At least 12 labels are required, because format indexes the array directly with the
        // day's month.
        if(labels.length < 12)
        {
            throw new IllegalArgumentException("Label array is too short");
        }

        this.labels = labels;
    }

    @Override
    public final CharSequence format(CalendarDay day)
    {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // Example: for a day whose getMonth returns 2, the title is labels[2], a space, then the
        // year digits.
        return stringBuilder.append(labels[day.getMonth()]).append(" ").append(String.valueOf(day.getYear()));
    }
}
