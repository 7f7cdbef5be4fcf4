/*
 * Frame that paints a white rounded card with a drop shadow beneath its children, sizing the card
 * from the view's bounds on every draw.
 */
package com.dravelio.dafit.module.common.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that draws a soft shadow under a white rounded card behind its children. The padding
 * leaves room for the shadow.
 */
public class ShadowLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF card = new RectF();
    private final float radius;
    private final int shadow;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        radius = 8 * density;
        // Scaled from dp, so at density 2 the radius is 16 px and the shadow 8 px, drawn 4 px
        // lower.
        shadow = Math.round(4 * density);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(shadow, 0, shadow / 2f, 0x40000000);
        // Uses a software layer because hardware acceleration on older Android versions does not
        // draw shadow layers on shapes.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // FrameLayout skips onDraw by default, and without this the card would not appear.
        setWillNotDraw(false);
        // Replaces any padding set in XML attributes and keeps the children inside the card.
        setPadding(shadow, shadow, shadow, shadow);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        card.set(shadow, shadow, getWidth() - shadow, getHeight() - shadow);
        canvas.drawRoundRect(card, radius, radius, paint);
        super.onDraw(canvas);
    }
}
