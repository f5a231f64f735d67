/*
 * Stand-in for the Urban Airship SDK (com.urbanairship), which no registry here serves. A push
 * and messaging service: a plain stand-in with what the app calls (under the names it calls them
 * by), keeping the settings it is given and delivering nothing.
 */
package com.urbanairship.push.fcm;

import com.urbanairship.push.PushProvider;

/**
 * Firebase Cloud Messaging as the SDK's push service.
 */
public class FcmPushProvider implements PushProvider {
}
