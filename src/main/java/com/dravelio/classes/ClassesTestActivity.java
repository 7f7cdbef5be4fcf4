/*
 * Test screen for the classes module that only inflates its own binding. Before running the base
 * activity's creation, it initialises a shared application context.
 */
package com.dravelio.classes;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dravelio.classes.databinding.ActivityClassesTestBinding;
import com.dravelio.dafit.module.common.baseui.BaseVBActivity;

import ka.AppContextInitializer;

public class ClassesTestActivity extends BaseVBActivity<ActivityClassesTestBinding> {
    @Override
    protected ActivityClassesTestBinding createBinding() {
        return ActivityClassesTestBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onBindingReady() {
        super.onBindingReady();
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        // Runs ahead of super.onCreate, so anything the base class does during creation already
        // sees the initialised context.
        AppContextInitializer.init(getApplicationContext());
        super.onCreate(bundle);
    }
}
