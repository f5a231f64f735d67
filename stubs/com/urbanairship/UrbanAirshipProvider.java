/*
 * Stand-in for the Urban Airship SDK (com.urbanairship), which no registry here serves. A push
 * and messaging service: a plain stand-in with what the app calls (under the names it calls them
 * by), keeping the settings it is given. It takes off from the app's manifest as the SDK does (its
 * provider runs the autopilot the manifest names) and hands the pushes the app passes it only to
 * its own listeners; it reaches no push service.
 */
package com.urbanairship;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * The SDK's content provider, which Android creates with the application: it takes off with the
 * autopilot the manifest names. It holds no data.
 */
public final class UrbanAirshipProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        Autopilot.automaticTakeOff(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
