/*
 * Holds the root view it was created with, for subclasses to work on.
 */
package helper;

import android.view.View;

/**
 * Helper bound to an activity's root view; BaseVBActivity creates it on demand.
 */
public class StatusBarHelper {
    protected final View rootView;

    public StatusBarHelper(View rootView) {
        this.rootView = rootView;
    }
}
