/*
 * Plain stand-in for the outside analytics service, which is not rebuilt: an event is only
 * written to the local log.
 */
package util;

import android.util.Log;

public class EventTracker {

    private static final String TAG = "EventTracker";

    public static void track(String event) {
        Log.i(TAG, event);
    }
}
