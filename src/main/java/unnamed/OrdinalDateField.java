/*
 * Joda-Time date field that implements four calendar fields in one class, chosen by a type code:
 * day of month, day of year, week of weekyear and day of week. Each method switches on that code
 * and asks the BasicChronology for values, maxima and range fields. The duration-backed parent
 * does the rounding and remainder arithmetic. Day-of-week text comes from per-locale symbol
 * tables. Week-of-weekyear rounding shifts instants by three days around the parent's calculation.
 */
package unnamed;

import java.util.Locale;

import org.joda.time.DateTimeFieldType;
import org.joda.time.IllegalFieldValueException;
import org.joda.time.chrono.BasicChronology;

public final class OrdinalDateField extends DurationBackedDateTimeField {

    public final BasicChronology chronology;

    // 0: day of month, 1: day of year, 2: week of weekyear, anything else: day of week
    public final int fieldType;

    public OrdinalDateField(BasicChronology chronology, TimeDurationField durationField, int type) {
        // The field type passed to the parent follows the code: 1 is day of year, 2 is week of
        // weekyear, 3 is day of week, and any other value is day of month.
        super(type == 1 ? DateTimeFieldType.dayOfYear() : type == 2 ? DateTimeFieldType.weekOfWeekyear() : type == 3 ? DateTimeFieldType.dayOfWeek() : DateTimeFieldType.dayOfMonth(), durationField);
        fieldType = type;
        this.chronology = chronology;
    }

    @Override
    public int convertText(String text, Locale locale) {
        switch (fieldType) {
            case 3: {
                // Day names are parsed through the locale's parse map. An unknown name throws
                // IllegalFieldValueException instead of falling back to a default.
                Integer day = LocaleDateSymbols.forLocale(locale).dayOfWeekParseMap.get(text);
                if (day == null) {
                    throw new IllegalFieldValueException(DateTimeFieldType.dayOfWeek(), text);
                }
                return day;
            }

            default:
            // Every other type defers text parsing to the parent.
            return super.convertText(text, locale);
        }
    }

    @Override
    public int getMaximumValue(long instant, int value) {
        switch (fieldType) {
            case 0:
            // Day of month asks the chronology for the largest day allowed when setting value at
            // this instant.
            return chronology.getDaysInMonthMaxForSet(instant, value);

            case 1:
            int maxDays = chronology.getDaysInYearMax();
            // maxDays is decremented before the test. With a 366-day maximum, any value from 1 to
            // 365 returns 365, while 366 or anything below 1 falls back to the instant's real year
            // length.
            if (value > --maxDays || value < 1) return getMaximumValue(instant);
            return maxDays;

            case 2:
            // A week value above 52 uses the instant's own weekyear maximum; any other value
            // returns 52.
            if (value > 52) return getMaximumValue(instant);
            return 52;

            default:
            return getMaximumValue(instant);
        }
    }

    @Override
    public int get(long instant) {
        switch (fieldType) {
            case 0:
            return chronology.getDayOfMonth(instant);

            case 1:
            return chronology.getDayOfYear(instant);

            case 2:
            return chronology.getWeekOfWeekyear(instant);

            default:
            return chronology.getDayOfWeek(instant);
        }
    }

    @Override
    public String getAsShortText(int value, Locale locale) {
        switch (fieldType) {
            case 0:
            default:
            break;

            case 3:
            // Only day of week has names. value indexes the locale's short-name array directly, so
            // it has to lie inside that array. Other types fall through to getAsText.
            return LocaleDateSymbols.forLocale(locale).shortDayNames[value];
        }
        return getAsText(value, locale);
    }

    @Override
    public String getAsText(int value, Locale locale) {
        switch (fieldType) {
            case 0:
            default:
            break;

            case 3:
            // Long day names are indexed the same way. Numeric fields are rendered with
            // Integer.toString, so 14 becomes the text 14.
            return LocaleDateSymbols.forLocale(locale).dayNames[value];
        }
        return Integer.toString(value);
    }

    @Override
    public int getMaximumShortTextLength(Locale locale) {
        switch (fieldType) {
            case 0:
            default:
            break;

            case 3:
            // Day of week uses the locale's precomputed short-name length. Other types defer to
            // getMaximumTextLength, which in turn defers to the parent.
            return LocaleDateSymbols.forLocale(locale).maxShortDayNameLength;
        }
        return getMaximumTextLength(locale);
    }

    @Override
    public int getMaximumTextLength(Locale locale) {
        switch (fieldType) {
            case 0:
            default:
            break;

            case 3:
            return LocaleDateSymbols.forLocale(locale).maxDayNameLength;
        }
        return super.getMaximumTextLength(locale);
    }

    @Override
    public int getMaximumValue() {
        // Absolute maxima that ignore any instant: the chronology's longest month and longest
        // year, 53 weeks, or 7 for day of week.
        switch (fieldType) {
            case 0:
            return chronology.getDaysInMonthMax();

            case 1:
            return chronology.getDaysInYearMax();

            case 2:
            return 53;

            default:
            return 7;
        }
    }

    @Override
    public int getMinimumValue() {
        // All four fields count from 1.
        return 1;
    }

    @Override
    public TimeDurationField getRangeDurationField() {
        // The range field is the unit each field counts within: months, years, weekyears, or weeks
        // for day of week.
        switch (fieldType) {
            case 0:
            return chronology.months();

            case 1:
            return chronology.years();

            case 2:
            return chronology.weekyears();

            default:
            return chronology.weeks();
        }
    }

    @Override
    public boolean isLeap(long instant) {
        // Both day fields report a leap when the chronology marks the instant as a leap day. Week
        // and weekday fields never do.
        switch (fieldType) {
            case 0:
            return chronology.isLeapDay(instant);

            case 1:
            return chronology.isLeapDay(instant);

            default:
            return false;
        }
    }

    @Override
    public int getMaximumValue(long instant) {
        // Maxima for a given instant: the month's maximum at that instant, the length of the
        // instant's year, or the week count of its weekyear. Day of week falls through to the
        // fixed 7.
        switch (fieldType) {
            case 0:
            return chronology.getDaysInMonthMax(instant);

            case 1:
            return chronology.getDaysInYear(chronology.getYear(instant));

            case 2:
            BasicChronology basicChronology = chronology;
            return basicChronology.getWeeksInYear(basicChronology.getWeekyear(instant));

            case 3:
        }
        return getMaximumValue();
    }

    @Override
    public int getMaximumValue(ReadablePartialDate partial) {
        // Falls back to wider bounds when the partial lacks fields. For example, a partial holding
        // only month 2 uses getDaysInMonthMax(2), and one holding year and month uses that year's
        // February length.
        switch (fieldType) {
            case 0:
            if (partial.isSupported(DateTimeFieldType.monthOfYear())) {
                int month = partial.get(DateTimeFieldType.monthOfYear());
                if (partial.isSupported(DateTimeFieldType.year())) return chronology.getDaysInYearMonth(partial.get(DateTimeFieldType.year()), month);
                return chronology.getDaysInMonthMax(month);
            }
            return getMaximumValue();

            case 1:
            if (partial.isSupported(DateTimeFieldType.year())) return chronology.getDaysInYear(partial.get(DateTimeFieldType.year()));
            return chronology.getDaysInYearMax();

            case 2:
            if (partial.isSupported(DateTimeFieldType.weekyear())) return chronology.getWeeksInYear(partial.get(DateTimeFieldType.weekyear()));
            // Without a weekyear the widest bound, 53, is returned.
            return 53;

            default:
            return getMaximumValue();
        }
    }

    @Override
    public int getMaximumValue(ReadablePartialDate partial, int[] values) {
        switch (fieldType) {
            case 0:
            // Same rule as the partial-only version, but values come from the array at the index
            // where the partial holds each field type, so values has to follow the partial's field
            // order.
            for (int j = 0, size = partial.size(); j < size; ++j) {
                if (partial.getFieldType(j) != DateTimeFieldType.monthOfYear()) continue;
                int month = values[j];
                // Only the first year field found is used. Without one, the month-only maximum
                // applies.
                for (int i = 0; i < size; ++i) {
                    if (partial.getFieldType(i) != DateTimeFieldType.year()) continue;
                    return chronology.getDaysInYearMonth(values[i], month);
                }
                return chronology.getDaysInMonthMax(month);
            }
            return getMaximumValue();

            case 1:
            for (int j = 0, size = partial.size(); j < size; ++j) {
                if (partial.getFieldType(j) != DateTimeFieldType.year()) continue;
                return chronology.getDaysInYear(values[j]);
            }
            return chronology.getDaysInYearMax();

            case 2:
            for (int j = 0, size = partial.size(); j < size; ++j) {
                if (partial.getFieldType(j) != DateTimeFieldType.weekyear()) continue;
                return chronology.getWeeksInYear(values[j]);
            }
            return 53;

            default:
            // Day of week ignores the values and ends at the fixed 7 through the partial version.
            return getMaximumValue(partial);
        }
    }

    @Override
    public long remainder(long instant) {
        switch (fieldType) {
            case 0:
            default:
            break;

            case 2:
            // 259200000 ms is three days (3 × 86,400,000). Week of weekyear shifts the instant by
            // this amount so the parent's fixed-length week arithmetic lines up with week
            // boundaries. A remainder is a difference, so no shift back is needed.
            instant += 259200000L;
        }
        return super.remainder(instant);
    }

    @Override
    public long roundCeiling(long value) {
        switch (fieldType) {
            case 0:
            default:
            break;

            case 2:
            // Shift, round up, then subtract the same three days so the result is a real week
            // boundary. Other types round directly in the parent.
            value += 259200000L;

            long result = super.roundCeiling(value);
            return result - 259200000L;
        }
        return super.roundCeiling(value);
    }

    @Override
    public long roundFloor(long value) {
        switch (fieldType) {
            case 0:
            default:
            break;

            case 2:
            // Same three-day shift and undo as roundCeiling, applied to rounding down.
            value += 259200000L;

            long floor = super.roundFloor(value);
            return floor - 259200000L;
        }
        return super.roundFloor(value);
    }

}
