/*
 * ProgressBar that draws thin vertical dividers over itself at the boundaries between segments.
 * `setSegments` stores the segment lengths, sums them, and requests a redraw. `onDraw` lets the
 * bar paint first and then places each divider at its cumulative share of the total times the view
 * width.
 */
package com.dravelio.classes.fitness;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import java.util.List;

public class SegmentVideoTimeBar extends ProgressBar {
    /**
     * Null until `setSegments` is called; while null, no dividers are drawn.
     */
    private List<Integer> segments;
    private Paint paint;
    /**
     * Sum of all segment lengths, used as the denominator for divider positions.
     */
    private int totalValue;

    public SegmentVideoTimeBar(Context context) {
        super(context);
        initPaint();
    }

    public SegmentVideoTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public SegmentVideoTimeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void drawSegments(Canvas canvas) {
        if (segments == null) {
            return;
        }
        float lastPosition = 0;
        // Insets the line ends by half a pixel at the top and bottom.
        float yPosition = 0.5f;

        for (int i = 0; i < segments.size(); i++) {
            // Skips the last segment because its end is the bar's right edge. Example: segments
            // [2, 1, 1] on a 400 px bar draw lines at 200 and 300, and the third would fall at
            // 400.
            if (i == segments.size() - 1) {
                break;
            }

            int length = segments.get(i);
            float position = lastPosition + length / (float) totalValue * this.getWidth();
            canvas.drawLine(position, yPosition, position, this.getHeight() - yPosition, paint);
            lastPosition = position;
        }
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        // The stroke is 4 px wide; the colour stays at the Paint default until
        // `setSegmentColorRes` is called.
        paint.setStrokeWidth(4);
    }

    public void setSegments(List<Integer> segments) {
        this.segments = segments;
        this.totalValue = 0;
        // The list must be non-null, since iterating a null list throws here.
        for (Integer segment : segments) {
            this.totalValue += segment;
        }
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // The base bar is drawn first so the dividers appear on top of the progress.
        super.onDraw(canvas);
        drawSegments(canvas);
    }

    public void setSegmentColorRes(@ColorRes int colorId) {
        // Only changes the Paint and does not invalidate, so the new colour shows on the next
        // redraw.
        paint.setColor(ContextCompat.getColor(getContext(), colorId));
    }
}
