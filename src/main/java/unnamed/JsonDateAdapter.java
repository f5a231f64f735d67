/*
 * Gson adapter between Joda DateTime values and JSON strings. On write it emits the instant's
 * epoch millis, plus a signed hhmm offset when the zone's offset is nonzero. On read it strips the
 * wrapper, splits off that offset and rebuilds a DateTime in a fixed-offset zone, or in UTC when
 * no offset is found. JSON null and empty strings read as null, and a null DateTime writes JSON
 * null.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import org.joda.time.DateTimeZone;

import java.io.IOException;
import org.joda.time.DateTime;

// Reads and writes dates in the "/Date(millis[+-]hhmm)/" form.
public final class JsonDateAdapter extends TypeAdapter<DateTime> {

    @Override
    public final void write(JsonWriter jsonWriter, DateTime date) throws IOException {
        if (date == null) {
            jsonWriter.nullValue();
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("/Date(");
        sb.append(date.getMillis());
        // The offset is taken by treating the millis as a local time; a zero offset writes no
        // suffix, so a UTC value gives "/Date(1000)/".
        int offsetFromLocal = date.getZone().getOffsetFromLocal(date.getMillis());
        if (offsetFromLocal != 0) {
            // The offset becomes whole minutes and is then split into hours and minutes: +19800000
            // ms is 330 minutes, written "+0530".
            int abs = Math.abs(offsetFromLocal) / 60000;
            sb.append(offsetFromLocal > 0 ? "+" : "-");
            sb.append(String.format("%02d", Integer.valueOf(abs / 60)));
            sb.append(String.format("%02d", Integer.valueOf(abs % 60)));
        }
        sb.append(")/");
        jsonWriter.value(sb.toString());
    }

    @Override
    public final DateTime read(JsonReader jsonReader) throws IOException {
        int i;
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        String nextString = jsonReader.nextString();
        if (nextString == null || nextString.equals("")) {
            return null;
        }
        String replace = nextString.replace("/Date(", "").replace(")/", "");
        // 43 is '+'. It is searched for first so that a leading minus on negative millis is not
        // taken for the offset sign.
        int indexOf = replace.indexOf(43);
        if (indexOf == -1) {
            // Without a '+', the last '-' is taken, so "-1000-0200" splits at index 5 rather than
            // at the sign of the millis.
            indexOf = replace.lastIndexOf(45);
        }
        if (indexOf != -1) {
            // An index of 0 means the only sign belongs to the millis, as in "-1000", which falls
            // through to the UTC case.
            if (indexOf != 0) {
                long parseLong = Long.parseLong(replace.substring(0, indexOf));
                String substring = replace.substring(indexOf);
                if (substring.startsWith("+")) {
                    substring = substring.substring(1);
                }
                // After a '+' is dropped the suffix has 4 chars; a kept '-' makes it 5, so the
                // hours take three chars: "-0200" gives hours -2 and minutes 0.
                if (substring.length() == 5) {
                    i = 3;
                } else {
                    i = 2;
                }
                int parseInt = Integer.parseInt(substring.substring(0, i));
                int parseInt2 = Integer.parseInt(substring.substring(i));
                return new DateTime(parseLong, DateTimeZone.forOffsetHoursMinutes(parseInt, parseInt2));
            }
        }
        return new DateTime(Long.parseLong(replace), DateTimeZone.UTC);
    }
}
