/*
 * Builds the ordered list of profile settings rows from string and drawable resources and hands it
 * to whichever UserSettingView is attached. loadUserSettings and attachView may run in either
 * order: the list is kept in a field, and whichever call comes second delivers it to the view.
 * resume pushes the current step goal from UserGoalsSettingProvider, so the hint can refresh after
 * the goal is changed elsewhere. detachView drops the reference, and every later call skips the
 * view until another attaches.
 */
package presenter;

import android.content.Context;

import com.caltenex.band.my.model.UserSettingModel;
import com.caltenex.band.my.model.UserSettingModel.Icon;
import com.caltenex.band.my.model.UserSettingModel.SettingType;
import com.caltenex.band.my.model.user.provider.UserGoalsSettingProvider;
import com.caltenex.band.onesmart.R;

import contract.UserSettingView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the profile settings rows and keeps the step-goal hint up to date. Rows loaded before a
 * view attaches are handed over when it does.
 */
public class UserSettingPresenter {

    /**
     * Null while no view is attached; each use of it is guarded by a null check.
     */
    private UserSettingView view;
    /**
     * Null until loadUserSettings has run; attachView checks it to replay the rows to a view that
     * attaches later.
     */
    private List<UserSettingModel> settings;

    /**
     * The order of the add calls is the order of the rows the view shows, so inserting or moving a
     * row shifts every position after it.
     */
    public void loadUserSettings(Context context) {
        List<UserSettingModel> list = new ArrayList<>();
        add(context, list, SettingType.USER_INFO, R.string.band_setting_user_info, R.drawable.ic_setting_user_info);
        add(context, list, SettingType.GOAL_STEPS, R.string.band_setting_goal_steps, R.drawable.ic_setting_goal_steps);
        add(context, list, SettingType.WECHAT_SPORT, R.string.band_setting_wechat_sport, R.drawable.ic_setting_wechat_sport);
        add(context, list, SettingType.GOOGLE_FIT, R.string.band_setting_google_fit, R.drawable.ic_setting_google_fit);
        add(context, list, SettingType.USER_GUIDANCE, R.string.user_guidance, R.drawable.ic_setting_user_guidance);
        // add returns the new model, so the URL read from a string resource can be set on it in
        // the same statement.
        add(context, list, SettingType.BACKGROUNB_RUN, R.string.band_setting_background_run, R.drawable.ic_setting_background_run)
                .setUrl(context.getString(R.string.band_background_run_url));
        add(context, list, SettingType.WEBSITE, R.string.band_setting_website, R.drawable.ic_setting_website)
                .setUrl(context.getString(R.string.band_website_url));
        // For the Tel and E_MAIL rows, the service number or address is shown as content and
        // reused as the URL, so the two always match.
        UserSettingModel tel = add(context, list, SettingType.Tel, R.string.band_setting_tel, R.drawable.ic_setting_tel);
        tel.setContent(context.getString(R.string.band_service_tel));
        tel.setUrl(tel.getContent());
        UserSettingModel mail = add(context, list, SettingType.E_MAIL, R.string.band_setting_e_mail, R.drawable.ic_setting_e_mail);
        mail.setContent(context.getString(R.string.band_service_e_mail));
        mail.setUrl(mail.getContent());
        add(context, list, SettingType.FEEDBACK, R.string.band_setting_feedback, R.drawable.ic_setting_feedback);
        add(context, list, SettingType.ABOUT, R.string.band_setting_about, R.drawable.ic_setting_about);
        settings = list;
        if (view != null) {
            view.showUserSettings(settings);
        }
    }

    /**
     * The title is resolved from the context at once; the model is appended to list and returned
     * for further setup.
     */
    private static UserSettingModel add(Context context, List<UserSettingModel> list, SettingType type,
                                        int name, int icon) {
        UserSettingModel model = new UserSettingModel(type, context.getString(name), new Icon(icon));
        list.add(model);
        return model;
    }

    /**
     * Rows already loaded are shown at once, so a view attached after loading still gets them.
     */
    public void attachView(UserSettingView view) {
        this.view = view;
        if (settings != null) {
            view.showUserSettings(settings);
        }
    }

    public void detachView() {
        view = null;
    }

    /** Sends the stored daily step goal to the view. */
    public void resume() {
        // Nothing happens without a view; the goal is read again on every call, so a goal saved
        // between pause and resume shows on the next resume.
        if (view != null) {
            view.updateGoalStepsHint(UserGoalsSettingProvider.getGoalSteps());
        }
    }

    /** Nothing runs between resume and pause, so there is nothing to stop. */
    public void pause() {
    }
}
