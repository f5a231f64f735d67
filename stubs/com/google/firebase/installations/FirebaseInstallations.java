/*
 * Stand-in for Firebase Installations, whose served library registers each installation with
 * Google's servers, which can't be reached here. Only what the app calls, through the served
 * FirebaseInstallationsApi: the installation id is made on the device, as the library makes it, and
 * its auth token is issued here for an hour instead of by the servers.
 */
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.internal.FidListener;
import com.google.firebase.installations.internal.FidListenerHandle;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class FirebaseInstallations implements FirebaseInstallationsApi {

    private static final long TOKEN_LIFETIME_SECONDS = TimeUnit.HOURS.toSeconds(1);

    private String id;

    @Override
    public synchronized Task<String> getId() {
        if (id == null) {
            // A random UUID held only in memory, so each process gets a new one; the library's id
            // has 22 characters and is stored across launches.
            id = UUID.randomUUID().toString();
        }
        return Tasks.forResult(id);
    }

    @Override
    public Task<InstallationTokenResult> getToken(boolean forceRefresh) {
        long now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        return Tasks.forResult(InstallationTokenResult.builder()
                .setToken(getId().getResult() + ":" + now)
                .setTokenCreationTimestamp(now)
                .setTokenExpirationTimestamp(now + TOKEN_LIFETIME_SECONDS)
                .build());
    }

    @Override
    public synchronized Task<Void> delete() {
        id = null;
        return Tasks.forResult(null);
    }

    @Override
    public FidListenerHandle registerFidListener(FidListener listener) {
        return () -> { };
    }
}
