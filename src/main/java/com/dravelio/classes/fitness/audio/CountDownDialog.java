/*
 * Dialog backed by a view binding that holds an optional CountDownTimer and stops it whenever the
 * dialog is cancelled.
 */
package com.dravelio.classes.fitness.audio;

import android.os.CountDownTimer;

import com.dravelio.classes.databinding.DialogCountDownBinding;
import com.dravelio.dafit.module.common.baseui.BaseVBDialog;

public class CountDownDialog extends BaseVBDialog<DialogCountDownBinding> {
    private CountDownTimer timer;

    @Override
    public void cancel() {
        // Cancels the timer and clears the field, so a second `cancel()` skips it.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.cancel();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected DialogCountDownBinding createBinding() {
        return DialogCountDownBinding.inflate(getLayoutInflater());
    }

    /**
     * Protected, so only subclasses and classes in this package can construct it.
     */
    protected CountDownDialog() {
        super(null);
    }
}
