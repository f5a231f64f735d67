/*
 * Gson serializer and deserializer for Joda DateTime. Reading tries a full ISO parse; if that
 * throws, the text is read as a local date-time and, when it falls in a daylight-saving gap of the
 * default zone, moved forward by the gap's size. Writing uses ISO with milliseconds and offset.
 */
package nz.co.garlerex.android.movie.mobileApi.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.joda.time.DateTimeZone;

import org.joda.time.LocalDateTime;
import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

public class ISODateTimeTypeConverter implements JsonSerializer<DateTime>, JsonDeserializer<DateTime> {
    @Override
    public DateTime deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
            throws JsonParseException {

        try {
            return DateTime.parse(json.getAsString());
        }catch (Exception e) {
            LocalDateTime parsedDateTime  = LocalDateTime.parse(json.getAsString());
            DateTimeZone defaultDateTimeZone = DateTimeZone.getDefault();

            // In a zone jumping from +12:00 to +13:00 at 02:00, local 02:30 does not exist; the
            // gap is 3,600,000 ms, so 03:30 is returned. Outside a gap the result is null.
            if(defaultDateTimeZone.isLocalDateTimeGap(parsedDateTime)) {
                int dstOffsetMilli = getDSTOffsetMilliSeconds(parsedDateTime, defaultDateTimeZone);
                return parsedDateTime.plusMillis(dstOffsetMilli).toDateTime();
            } else {
                return null;
            }
        }
    }

    private int getDSTOffsetMilliSeconds(LocalDateTime localDate, DateTimeZone zone) {
        LocalDateTime previousDate = localDate.minusDays(1);
        LocalDateTime nextDate = localDate.plusDays(1);

        long nextTimeOffset = zone.getOffsetFromLocal(nextDate.toDateTime().getMillis());
        long previousTimeOffSet = zone.getOffsetFromLocal(previousDate.toDateTime().getMillis());

        // Offset one day after minus one day before, spanning the transition.
        return (int) (nextTimeOffset - previousTimeOffSet);
    }

    @Override
    public JsonElement serialize(final DateTime date, final Type typeOfSrc, final JsonSerializationContext context){
        return new JsonPrimitive(date.toString(ISODateTimeFormat.dateTime()));
    }
}
