/*
 * List view that refuses all touch input at dispatch, so neither it nor its items scroll or
 * respond.
 */
package com.dravelio.dafit.module.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that ignores touches, so its items do not scroll or react and the touch goes to the
 * view around it.
 */
public class NoTouchRecyclerView extends RecyclerView {
    public NoTouchRecyclerView(@NonNull Context context) {
        super(context);
    }

    public NoTouchRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoTouchRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super means no child sees the event and the gesture
        // counts as unhandled, so the parent's own onTouchEvent receives it.
        return false;
    }
}
