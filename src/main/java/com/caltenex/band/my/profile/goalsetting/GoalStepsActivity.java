/*
 * Shows the stored step goal in a text field, and on save writes it through
 * UserGoalsSettingProvider before closing. An empty field keeps the old goal, but the screen
 * closes either way.
 */
package com.caltenex.band.my.profile.goalsetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caltenex.band.my.model.user.provider.UserGoalsSettingProvider;
import com.caltenex.band.onesmart.R;
import com.dravelio.dafit.module.common.baseui.BaseActivity;

/**
 * Edits the daily step goal; saving stores it and closes the screen.
 */
public class GoalStepsActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, GoalStepsActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goal_steps);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.band_setting_goal_steps);
        EditText etGoalSteps = findViewById(R.id.et_goal_steps);
        // Prefilled with 8000 when no goal was ever saved.
        etGoalSteps.setText(String.valueOf(UserGoalsSettingProvider.getGoalSteps()));
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            String goal = etGoalSteps.getText().toString();
            // Empty text skips saving, so the stored goal or the 8000 default stays.
            if (!TextUtils.isEmpty(goal)) {
                UserGoalsSettingProvider.setGoalSteps(Integer.parseInt(goal));
            }
            // Runs whether or not anything was saved.
            finish();
        });
    }
}
