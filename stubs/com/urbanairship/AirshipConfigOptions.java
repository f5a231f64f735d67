/*
 * Stand-in for the Urban Airship SDK (com.urbanairship), which no registry here serves. A push
 * and messaging service: a plain stand-in with what the app calls (under the names it calls them
 * by), keeping the settings it is given and delivering nothing.
 */
package com.urbanairship;

import java.util.Collections;
import java.util.List;

/**
 * The SDK's configuration: app key and secret, cloud site, notification accent colour, icon and
 * default channel, URL allow list and whether analytics is on.
 */
public final class AirshipConfigOptions {

    public final String appKey;
    public final String appSecret;
    public final String site;
    public final int notificationAccentColor;
    public final int notificationIcon;
    public final String notificationChannel;
    public final List<String> urlAllowList;
    public final boolean analyticsEnabled;

    AirshipConfigOptions(Builder builder) {
        appKey = builder.a;
        appSecret = builder.b;
        site = builder.H;
        notificationAccentColor = builder.A;
        notificationIcon = builder.y;
        notificationChannel = builder.C;
        urlAllowList = builder.k == null ? Collections.<String>emptyList() : builder.k;
        analyticsEnabled = builder.o;
    }

    /** A new builder. */
    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        /** App key. */
        public String a;
        /** App secret. */
        public String b;
        /** Cloud site, such as "EU". */
        public String H;
        /** Notification accent colour. */
        public int A;
        /** Notification icon. */
        public int y;
        /** Default notification channel. */
        public String C;
        /** URL allow list. */
        public List<String> k;
        /** Analytics enabled. */
        public boolean o;

        /** The options built from the fields. */
        public AirshipConfigOptions b() {
            return new AirshipConfigOptions(this);
        }
    }
}
