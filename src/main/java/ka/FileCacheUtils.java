/*
 * Maps a URL to a file name, and a name to a path in the cache directory.
 */
package ka;

import android.content.Context;

import java.io.File;

/**
 * Where downloaded files are kept: the app's cache directory, named after the URL's last segment.
 */
public class FileCacheUtils {

    public static String getFilePath(Context context, String fileName) {
        return new File(context.getCacheDir(), fileName).getPath();
    }

    public static String getFileName(String url) {
        // Takes everything after the last slash, so "a/b/c.mp3" gives "c.mp3". With no slash, -1 +
        // 1 = 0 and the whole string is kept.
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
