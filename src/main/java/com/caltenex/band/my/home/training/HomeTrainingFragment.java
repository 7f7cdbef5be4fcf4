/*
 * A fragment with no state or arguments that only inflates its layout.
 */
package com.caltenex.band.my.home.training;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.caltenex.band.onesmart.R;

/**
 * The Workouts tab, a plain page: GPS tracking is the work of a device and is not here.
 */
public class HomeTrainingFragment extends Fragment {

    /**
     * Same as the public constructor; no arguments bundle is set.
     */
    public static HomeTrainingFragment newInstance() {
        return new HomeTrainingFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home_training, container, false);
    }
}
