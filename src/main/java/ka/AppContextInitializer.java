/*
 * Static holder for the application context; getContext returns null until init runs.
 */
package ka;

import android.content.Context;

/**
 * Keeps the application context for helpers that have none handed in, such as SpStorage.
 */
public final class AppContextInitializer {
    private static Context context;

    private AppContextInitializer() {
    }

    public static void init(Context appContext) {
        // Storing the application context rather than the one passed in means no activity is held.
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
