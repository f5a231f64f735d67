/*
 * Value object for one logged event: two timestamps, an optional code, an extension payload as raw
 * bytes or as a JSON string, a timezone offset and optional network info. Equality is defined
 * against any ItemEntry and reads the other side through its getters, so it works across ItemEntry
 * implementations. hashCode mixes the same seven fields in the same order with the multiplier
 * 1000003, so equal events hash alike. The nested Builder only holds boxed, nullable copies of the
 * fields.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class LogEvent extends ItemEntry {
    public final long eventTimeMs;
    public final Integer eventCode;
    public final long eventUptimeMs;
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final NetworkConnectionInfo networkConnectionInfo;

    @Override
    @Nullable
    public final Integer getEventCode() {
        return eventCode;
    }

    @Override
    public final long getEventTimeMs() {
        return eventTimeMs;
    }

    @Override
    public final long getEventUptimeMs() {
        return eventUptimeMs;
    }

    @Nullable
    @Override
    public final NetworkConnectionInfo getNetworkConnectionInfo() {
        return networkConnectionInfo;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        // Any ItemEntry can be equal, not just a LogEvent, as long as every getter value matches.
        if (!(other instanceof ItemEntry)) {
            return false;
        } else {
            ItemEntry that = (ItemEntry) other;
            // Nullable fields are compared null-safely, and two null byte arrays count as equal.
            // Arrays.equals compares the payload's contents, not its reference. For a LogEvent the
            // other array is read straight from its field rather than through the getter.
            return this.eventTimeMs == that.getEventTimeMs() && (this.eventCode == null ? that.getEventCode() == null : this.eventCode.equals(that.getEventCode())) && this.eventUptimeMs == that.getEventUptimeMs() && (that instanceof LogEvent ? Arrays.equals(this.sourceExtension, ((LogEvent) that).sourceExtension) : Arrays.equals(this.sourceExtension, that.getSourceExtension())) && (this.sourceExtensionJsonProto3 == null ? that.getSourceExtensionJsonProto3() == null : this.sourceExtensionJsonProto3.equals(that.getSourceExtensionJsonProto3())) && this.timezoneOffsetSeconds == that.getTimezoneOffsetSeconds() && (this.networkConnectionInfo == null ? that.getNetworkConnectionInfo() == null : this.networkConnectionInfo.equals(that.getNetworkConnectionInfo()));
        }
    }

    @Nullable
    @Override
    public final byte[] getSourceExtension() {
        return sourceExtension;
    }

    @Nullable
    @Override
    public final String getSourceExtensionJsonProto3() {
        return sourceExtensionJsonProto3;
    }

    @Override
    public final long getTimezoneOffsetSeconds() {
        return timezoneOffsetSeconds;
    }

    @Override
    public final int hashCode() {
        // A long is folded into an int by XORing its high and low halves. For example,
        // 0x1_0000_0002 gives 1 ^ 2 = 3.
        long h = this.eventTimeMs;
        // At each step the running value is XORed with the next field's hash, where a null field
        // contributes 0, and then multiplied by 1000003.
        int hashCode = (((int) (h ^ h >>> 32) ^ 1000003) * 1000003 ^ (this.eventCode == null ? 0 : this.eventCode.hashCode())) * 1000003;
        long h2 = this.eventUptimeMs;
        // Arrays.hashCode hashes the byte contents, which keeps the hash consistent with the
        // content-based comparison in equals.
        hashCode = ((hashCode ^ (int) (h2 ^ h2 >>> 32)) * 1000003 ^ Arrays.hashCode(this.sourceExtension)) * 1000003;
        hashCode = (hashCode ^ (this.sourceExtensionJsonProto3 == null ? 0 : this.sourceExtensionJsonProto3.hashCode())) * 1000003;
        h = this.timezoneOffsetSeconds;
        return ((hashCode ^ (int) (h ^ h >>> 32)) * 1000003) ^ (this.networkConnectionInfo == null ? 0 : this.networkConnectionInfo.hashCode());
    }

    /**
     * The byte array is stored as passed, so later writes to the caller's array change this
     * event's equality and hash.
     */
    public LogEvent(long eventTimeMs, Integer eventCode, long eventUptimeMs, byte[] sourceExtension, String sourceExtensionJsonProto3, long timezoneOffsetSeconds, NetworkConnectionInfo networkConnectionInfo) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
    }

    @Override
    public final String toString() {
        StringBuilder data = new StringBuilder();
        // Arrays.toString prints the payload bytes rather than the array's identity.
        data.append("LogEvent").append("{eventTimeMs=").append(this.eventTimeMs).append(", eventCode=").append(this.eventCode).append(", eventUptimeMs=").append(this.eventUptimeMs).append(", sourceExtension=").append(Arrays.toString(this.sourceExtension)).
        append(", sourceExtensionJsonProto3=").append(this.sourceExtensionJsonProto3).append(", timezoneOffsetSeconds=").append(this.timezoneOffsetSeconds).append(", networkConnectionInfo=").
        append(this.networkConnectionInfo).append("}");
        return data.toString();
    }

    /**
     * Every field uses a boxed or reference type, so each one starts as null.
     */
    public static final class Builder extends ItemEntry.Builder {
        public Long eventTimeMs;
        public Integer eventCode;
        public Long eventUptimeMs;
        public byte[] sourceExtension;
        public String sourceExtensionJsonProto3;
        public Long timezoneOffsetSeconds;
        public NetworkConnectionInfo networkConnectionInfo;
    }
}
