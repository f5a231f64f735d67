/*
 * Feeds session showtimes into the base calendar through loadDates. It then enables exactly those
 * entries of the inherited availableDays whose date equals the business-day start of some session
 * showtime and disables the rest.
 */
package nz.co.garlerex.android.movie.abc.feature.sessions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import nz.co.garlerex.android.movie.abc.appservice.IBusinessCalendar;
import nz.co.garlerex.android.movie.abc.feature.calendar.CalendarDayModel;
import nz.co.garlerex.android.movie.abc.feature.calendar.CalendarViewModel;
import nz.co.garlerex.android.movie.abc.models.Session;

import org.joda.time.DateTime;

public class SessionsCalendarViewModel extends CalendarViewModel {

  public SessionsCalendarViewModel(IBusinessCalendar businessCalendar, String locale) {
    super(businessCalendar, locale);
  }

  public void loadFromSessions(Collection<Session> sessions) {
    List<DateTime> list = new ArrayList<>();
    for (Session session : sessions) {
      list.add(session.getShowtime());
    }
    loadDates(list);
  }

  public void setAvailableDates(Collection<Session> sessions) {
    final HashSet<DateTime> sessionDates = new HashSet<>();
    for (Session session : sessions) {
      // Normalising each showtime to its business-day start collapses showtimes of the same
      // business day into one set entry that can equal a day's DateTime.
      DateTime startOfDay = businessCalendar.startOfBusinessDay(session.getShowtime());

      if (!sessionDates.contains(startOfDay)) {
        sessionDates.add(startOfDay);
      }
    }

    for (int i = 0; i < availableDays.size(); i++) {
      CalendarDayModel day = availableDays.get(i);
      // Joda's DateTime.equals also compares chronology and time zone, so a day entry must match
      // in those too.
      boolean containsDate = sessionDates.contains(day.getDateTime());

      // Only days whose enabled state actually changes are written back through set.
      if (containsDate != day.isEnabled()) {
        day.setEnabled(containsDate);
        availableDays.set(i, day);
      }
    }
  }
}
