/*
 * Describes a Room row for the "events" table and builds it from a TrackedEvent plus a session id.
 * create copies the event's data and adds a session_id entry, then wraps it with the type,
 * event_id and time into one payload map. It serializes that map to a string. The string is stored
 * as the row's JsonValue data, and its UTF-8 byte count is stored as eventSize. equals, hashCode
 * and toString cover all six fields.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.core.util.ObjectsCompat;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;

import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonValue;

import java.nio.charset.StandardCharsets;

/**
 * The unique index on eventId lets the table hold at most one row per event id. A second insert
 * with the same id conflicts under Room's insert rules.
 */
@Entity(tableName = "events", indices = {
        @Index(value = "eventId", unique = true)
})
@RestrictTo({androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP})
public final class EventEntity {

    public final String type;

    public final String eventId;

    public final String time;

    public final JsonValue data;

    public final String sessionId;

    // Byte length of the serialized payload, not of the data map alone. Example: a payload string
    // of 120 ASCII characters gives 120, and each "é" in it adds 2 bytes instead of 1.
    public final int eventSize;

    public EventEntity(
            String type,
            String eventId,
            String time,
            JsonValue data,
            String sessionId,
            int eventSize) {
        this.type = type;
        this.eventId = eventId;
        this.time = time;
        this.data = data;
        this.sessionId = sessionId;
        this.eventSize = eventSize;
    }

    public static EventEntity create(@NonNull TrackedEvent event, @NonNull String sessionId) throws JsonException {
        JsonMap.Builder payloadBuilder = new JsonMap.Builder();
        JsonMap data = event.getEventData();

        JsonMap.Builder dataBuilder = new JsonMap.Builder();
        dataBuilder.putAll(data);
        // The session id lives both inside the nested data map and in the entity's own sessionId
        // column.
        dataBuilder.put("session_id", sessionId);
        JsonMap eventData = dataBuilder.build();

        payloadBuilder.put("type", event.getType());
        payloadBuilder.put("event_id", event.eventId);
        payloadBuilder.put("time", event.time);
        payloadBuilder.putJson("data", eventData);
        // The payload is serialized once, and the same string feeds both the stored data and the
        // size, so the two stay consistent.
        String eventPayload = payloadBuilder.build().toString();
        JsonValue dataValue = JsonValue.o(eventPayload);

        return new EventEntity(
                event.getType(),
                event.eventId,
                event.time,
                dataValue,
                sessionId,
                eventPayload.getBytes(StandardCharsets.UTF_8).length);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            EventEntity that = (EventEntity) object;
            if (eventSize == that.eventSize && ObjectsCompat.equals(type, that.type) &&
                    ObjectsCompat.equals(eventId, that.eventId) && ObjectsCompat.equals(time, that.time) &&
                    ObjectsCompat.equals(data, that.data) && ObjectsCompat.equals(sessionId, that.sessionId)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The leading constant 0 stands for the id, which is also printed as "id=0" in toString.
        // It adds nothing to equality but is mixed into every hash.
        return ObjectsCompat.hash(0, type, eventId, time, data, sessionId, eventSize);
    }

    @Ignore
    @Override
    public final String toString() {

        return "EventEntity{" +
                "id=0" +
                ", type='" + type + '\'' +
                ", eventId='" + eventId + '\'' +
                ", time=" + time +
                ", data='" + data.toString() + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", eventSize=" + eventSize +
                '}';
    }

    // Pairs an event id with its stored JsonValue data. The constructor's int argument is not
    // kept.
    public static final class EventPayload {
        public final String payloadId;
        public final JsonValue payloadData;

        public EventPayload(int id, String eventId, JsonValue data) {
            this.payloadId = eventId;
            this.payloadData = data;
        }
    }
}
