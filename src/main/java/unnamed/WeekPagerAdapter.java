/*
 * Pages a calendar view one week at a time. WeekRange moves the start back to the first day of the
 * week holding the minimum date and counts weeks up to the maximum. It also maps a page index to
 * that week's first day, and back again. The adapter builds the range from the view's first day of
 * week and creates a WeekPagerView for the day at each position. indexOf goes the other way, from
 * a view's first day to its page.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class WeekPagerAdapter extends CalendarAdapterBase
{
   public WeekPagerAdapter(MaterialCalendarView                            vw)
      {super(vw);}

   @Override public DayRange createRange(CalendarDay                       from,
                                         CalendarDay                       to)
   {return new WeekRange(from,to,calendarView.getFirstDayOfWeek());}

   @Override public PagerView createView(int                               pos)
   {
      CalendarDay      day = dayAt(pos);
      MaterialCalendarView             calendarView = this.calendarView;
      int              firstDayOfWeek = calendarView.getFirstDayOfWeek();

      return new WeekPagerView(calendarView,day,firstDayOfWeek);
   }

   /**
    * view must be a WeekPagerView or the cast throws; isViewOf applies the same type test.
    */
   @Override public int indexOf(PagerView                                  view)
      {return range.indexOf(((WeekPagerView)view).getFirstViewDay());}

   @Override public boolean isViewOf(Object                                object)
      {return (object instanceof WeekPagerView);}

   public static final class WeekRange
      implements DayRange
   {
      public final CalendarDay             day;
      public final int                     weekCount;

      public WeekRange(@NonNull CalendarDay min,
                       @NonNull CalendarDay max,
                       int                  firstDayOfWeek)
      {
         // clear() resets the time fields, so the walk back starts at midnight on min rather than
         // at the current time of day.
         Calendar tmp = Calendar.getInstance();

         tmp.clear();
         tmp.set(min.year,min.month,min.day);

         // Step back to the first day of the week containing min
         while (tmp.get(Calendar.DAY_OF_WEEK) != firstDayOfWeek)
            {tmp.add(Calendar.DAY_OF_WEEK,-1);}

         day = CalendarDay.from(tmp);
         // Adding one counts the last partial week. With day on a Sunday and max on the following
         // Saturday, six days give 0 whole weeks, so there is one page.
         weekCount = weeksBetween(day,max) + 1;
      }

      public static int weeksBetween(@NonNull CalendarDay                  from,
                                     @NonNull CalendarDay                  to)
      {
         long fromMillis = from.getDate().getTime();
         long toMillis = to.getDate().getTime();

         // Adding each date's DST offset keeps a span across a daylight-saving change in whole
         // days. Without it, seven days that lose an hour would convert to 6 days, because the
         // conversion truncates, and so to 0 weeks.
         toMillis += to.getCalendar().get(Calendar.DST_OFFSET);
         fromMillis += from.getCalendar().get(Calendar.DST_OFFSET);

         long millisDiff = toMillis - fromMillis;
         long daysDiff = TimeUnit.DAYS.convert(millisDiff,TimeUnit.MILLISECONDS);
         // Integer division truncates, so 13 days gives 1 week, and a target up to six days before
         // from still gives 0.
         int weekCount = (int)(daysDiff / 7);

         return weekCount;
      }

      @Override public int indexOf(CalendarDay                             target)
         {return weeksBetween(day,target);}

      @Override public int getCount()
         {return weekCount;}

      @Override public CalendarDay getItem(int                             index)
      {
         long firstMillis = day.getDate().getTime();
         // Index 2 adds the milliseconds of 14 days to the first day's time.
         long addMillis = TimeUnit.MILLISECONDS.convert(index * 7,TimeUnit.DAYS);

         firstMillis += addMillis;

         Date date = new Date(firstMillis);
         Calendar calendar = Calendar.getInstance();

         calendar.setTime(date);

         int year = calendar.get(Calendar.YEAR);
         int month = calendar.get(Calendar.MONTH);
         int dayOfMonth = calendar.get(Calendar.DATE);

         // Rebuilding from year, month and date drops any hour left over from a DST shift, so the
         // result is that date at midnight.
         calendar.clear();
         calendar.set(year,month,dayOfMonth);

         return CalendarDay.from(calendar);
      }
   }
}
