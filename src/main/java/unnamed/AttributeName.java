/*
 * Holds an optional channel and contact attribute name pair read from JSON, with value-based
 * equality so two instances with the same strings compare and hash alike.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.ObjectsCompat;

public final class AttributeName {

    @Nullable
    public final String channel;

    @Nullable
    public final String contact;

    public AttributeName(@Nullable String channel, @Nullable String contact) {
        this.channel = channel;
        this.contact = contact;
    }

    /**
     * Reads the map under "attribute_name" and its "channel" and "contact" strings, and returns
     * null only when both are null, so {"attribute_name":{"channel":"x"}} yields
     * AttributeName("x", null).
     */
    @Nullable
    public static AttributeName fromJson(@NonNull JsonMap jsonMap) {
        JsonMap names = jsonMap.opt("attribute_name").optMap();

        String channel = names.opt("channel").getString();
        String contact = names.opt("contact").getString();
        if (channel != null || contact != null) {
            return new AttributeName(channel, contact);
        }

        return null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || AttributeName.class != o.getClass()) {
            return false;
        }

        AttributeName that = (AttributeName) o;

        // Compares both fields in a null-safe way; hashCode hashes the same two fields, so equal
        // objects share a hash.
        return ObjectsCompat.equals(this.channel, that.channel) && ObjectsCompat.equals(this.contact, that.contact);
    }

    @Override
    public final int hashCode() {
        return ObjectsCompat.hash(channel, contact);
    }

    @NonNull
    @Override
    public final String toString() {
        return "AttributeName{" +
                "channel='" + channel + '\'' +
                ", contact='" + contact + '\'' +
                '}';
    }
}
