/*
 * Immutable value carrying one batch of log events with two timestamps, client info, log source id
 * and name, and QoS tier, exposed through the ItemDetails getters. equals accepts any ItemDetails
 * and compares through those getters, with a null field equal only to null. hashCode mixes the
 * same seven fields.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.List;

public final class LogRequest extends ItemDetails {
    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final ClientInfo clientInfo;
    public final Integer logSource;
    public final String logSourceName;
    public final List<ItemEntry> logEvents;
    public final Place qosTier;

    /**
     * Arguments are neither checked nor copied; logEvents keeps the caller's list, so later
     * changes to it show through getItems, equals and hashCode.
     */
    public LogRequest(long requestTimeMs, long requestUptimeMs, ClientInfo clientInfo, Integer logSource, String logSourceName, List logEvents, Place qosTier) {
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
        this.qosTier = qosTier;
    }

    @Override
    @Nullable
    public final ClientInfo getAccount() {
        return this.clientInfo;
    }

    @Override
    @Nullable
    public final List<ItemEntry> getItems() {
        return this.logEvents;
    }

    @Override
    @Nullable
    public final Integer getCount() {
        return this.logSource;
    }

    @Override
    @Nullable
    public final String getLabel() {
        return this.logSourceName;
    }

    @Override
    @Nullable
    public final Place getLocation() {
        return this.qosTier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ItemDetails)) {
            return false;
        }
        ItemDetails logRequest = (ItemDetails) obj;
        // The timestamps must match exactly, and each nullable field is compared with equals when
        // present or must be null on the other side. qosTier is checked last below.
        if (this.requestTimeMs == logRequest.getStartTime() && this.requestUptimeMs == logRequest.getEndTime() && (this.clientInfo != null ? this.clientInfo.equals(logRequest.getAccount()) : logRequest.getAccount() == null) && (this.logSource != null ? this.logSource.equals(logRequest.getCount()) : logRequest.getCount() == null) && (this.logSourceName != null ? this.logSourceName.equals(logRequest.getLabel()) : logRequest.getLabel() == null) && (this.logEvents != null ? this.logEvents.equals(logRequest.getItems()) : logRequest.getItems() == null)) {
            if (this.qosTier == null) {
                if (logRequest.getLocation() == null) {
                    return true;
                }
            } else if (this.qosTier.equals(logRequest.getLocation())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final long getStartTime() {
        return this.requestTimeMs;
    }

    @Override
    public final long getEndTime() {
        return this.requestUptimeMs;
    }

    @Override
    public final int hashCode() {
        long timeMs = this.requestTimeMs;
        long uptimeMs = this.requestUptimeMs;
        int qosHash = 0;
        // Each long is folded to an int as (int)(x ^ (x >>> 32)), so 2^32 + 5 gives 4. The running
        // value is then multiplied by 1000003 and XORed with the next field's hash, with null
        // fields counting as 0.
        int hashCode = (((((((((((((int) (timeMs ^ (timeMs >>> 32))) ^ 1000003) * 1000003) ^ ((int) (uptimeMs ^ (uptimeMs >>> 32)))) * 1000003) ^ (this.clientInfo == null ? 0 : this.clientInfo.hashCode())) * 1000003) ^ (this.logSource == null ? 0 : this.logSource.hashCode())) * 1000003) ^ (this.logSourceName == null ? 0 : this.logSourceName.hashCode())) * 1000003) ^ (this.logEvents == null ? 0 : this.logEvents.hashCode())) * 1000003;
        if (this.qosTier != null) {
            qosHash = this.qosTier.hashCode();
        }
        // qosTier's hash is XORed in last without another multiply, and stays 0 when it is null.
        return hashCode ^ qosHash;
    }

    @Override
    public final String toString() {
        return "LogRequest{requestTimeMs=" + this.requestTimeMs + ", requestUptimeMs=" + this.requestUptimeMs + ", clientInfo=" + this.clientInfo + ", logSource=" + this.logSource + ", logSourceName=" + this.logSourceName + ", logEvents=" + this.logEvents + ", qosTier=" + this.qosTier + "}";
    }

    /**
     * This constructor always throws NullPointerException, so every instance comes from the
     * seven-argument constructor.
     */
    public LogRequest() {
        throw null;
    }

    /**
     * Mutable holder with one public field per LogRequest property. The boxed types let each field
     * stay null until it is assigned.
     */
    public static final class Builder extends ItemDetails.Builder {
        public Long requestTimeMs;
        public Long requestUptimeMs;
        public ClientInfo clientInfo;
        public Integer logSource;
        public String logSourceName;
        public List<ItemEntry> logEvents;
        public Place qosTier;
    }
}
