package unnamed;

import android.content.Context;

import androidx.profileinstaller.ProfileInstallerInitializer;

// Runs one of two profile installer steps for the given context, chosen by kind.
public final class ProfileInstallTask implements Runnable {
    public final int kind;
    public final Context context;

    public ProfileInstallTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ProfileInstallerInitializer.b(context);
                return;
            default:
                ProfileInstallerInitializer.c(context);
                return;
        }
    }
}
