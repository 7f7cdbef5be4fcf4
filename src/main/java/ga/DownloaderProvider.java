/*
 * Singleton that calls FileDownloader.setup once, under its lock, before handing out the shared
 * instance. AppContextInitializer.init must have run first.
 */
package ga;

import com.liulishuo.filedownloader.FileDownloader;

import ka.AppContextInitializer;

/**
 * Hands out the FileDownloader, setting it up with the application context on first use.
 */
public class DownloaderProvider {
    private static final DownloaderProvider INSTANCE = new DownloaderProvider();
    private boolean setUp;

    public static DownloaderProvider getInstance() {
        return INSTANCE;
    }

    public synchronized FileDownloader getDownloader() {
        // setUp makes every call after the first skip setup.
        if (!setUp) {
            FileDownloader.setup(AppContextInitializer.getContext());
            setUp = true;
        }
        return FileDownloader.getImpl();
    }
}
