package p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.p609f8898;

import android.content.pm.PackageManager;

/**
 * The screen that PlayerDialog plays from: it starts the chosen player for its stream.
 */
public interface PlayerHost {
    PackageManager getPackageManager();

    void fireIntent(Class playerClass);

    void fireIntent(Class playerClass, boolean hardwareDecoding);

    void fireMXIntent();

    void clearWatched();
}
