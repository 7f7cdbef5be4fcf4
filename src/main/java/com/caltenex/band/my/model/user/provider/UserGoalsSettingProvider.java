/*
 * Reads and writes the step goal as a string in SpStorage, and reads a stored flag that picks the
 * goal screen.
 */
package com.caltenex.band.my.model.user.provider;

import storage.SpStorage;

/**
 * The user's daily step goal, kept in SpStorage, and which goal screen the settings open.
 */
public class UserGoalsSettingProvider {

    public static final int DEFAULT_GOAL_STEPS = 8000;
    private static final String KEY_GOAL_STEPS = "goal_steps";
    private static final String KEY_NEW_GOALS_SETTING = "new_goals_setting";

    public static int getGoalSteps() {
        String goal = SpStorage.getInstance().getString(KEY_GOAL_STEPS, null);
        // No stored value gives 8000. setGoalSteps(10000) stores "10000", which parses back to
        // 10000.
        return goal == null ? DEFAULT_GOAL_STEPS : Integer.parseInt(goal);
    }

    public static void setGoalSteps(int goalSteps) {
        SpStorage.getInstance().putString(KEY_GOAL_STEPS, String.valueOf(goalSteps));
    }

    /**
     * The screen of several goals belongs to bands that report them; with no band code here it
     * opens only when the stored flag is "true".
     */
    public static boolean isNewGoalsSetting() {
        // parseBoolean ignores case and treats null or any other text as false.
        return Boolean.parseBoolean(SpStorage.getInstance().getString(KEY_NEW_GOALS_SETTING, null));
    }
}
