/*
 * Keeps the root view it was given, available to subclasses.
 */
package helper;

import android.view.View;

/**
 * Helper bound to an activity's root view; BaseVBActivity creates it on demand.
 */
public class ViewHelper {
    protected final View rootView;

    public ViewHelper(View rootView) {
        this.rootView = rootView;
    }
}
