/*
 * Callbacks the presenter uses to show the settings list and refresh the step-goal hint.
 */
package contract;

import com.caltenex.band.my.model.UserSettingModel;

import java.util.List;

/**
 * The profile settings page as its presenter sees it.
 */
public interface UserSettingView {
    void showUserSettings(List<UserSettingModel> settingModelList);

    void updateGoalStepsHint(int stepsGoal);
}
