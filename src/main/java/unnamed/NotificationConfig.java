/*
 * Immutable notification settings copied from a Builder: the push message, an ID, a channel and an
 * optional tag.
 */
package unnamed;

import com.urbanairship.push.PushMessage;

public final class NotificationConfig {

  public final int notificationId;

  public final String channelId;

  public final PushMessage message;

  public final String tag;

  public NotificationConfig(Builder builder) {

    this.notificationId = builder.notificationId;

    this.channelId = builder.channelId;

    this.message = builder.message;

    this.tag = builder.tag;

  }

  public static final class Builder {

    public final PushMessage message;

    /**
     * The ID defaults to -1 and the channel to com.urbanairship.default. The config copies
     * whatever the builder holds when it is constructed.
     */
    public int notificationId = -1;

    public String channelId = "com.urbanairship.default";

    public String tag;

    public Builder(PushMessage message) {

      this.message = message;

    }

  }

}
