/*
 * Inherits onCreate unchanged; its own newIntent hides the parent's, so intents start this class
 * instead.
 */
package com.caltenex.band.my.profile.goalsetting;

import android.content.Context;
import android.content.Intent;

/**
 * The goal screen of the newer goal settings. Of its goals only the daily steps exist here, so it
 * edits them as GoalStepsActivity does.
 */
public class GoalsSettingActivity extends GoalStepsActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, GoalsSettingActivity.class);
    }
}
