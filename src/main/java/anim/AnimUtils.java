/*
 * Applies or clears a blur render effect on an image view, and does nothing below API 31.
 */
package anim;

import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.os.Build;
import android.widget.ImageView;

/**
 * Blurs an image view by a radius in pixels; 0 shows it sharp. Blur needs API 31, older devices
 * show the image sharp.
 */
public final class AnimUtils {
    private AnimUtils() {
    }

    public static void setBlur(ImageView view, float radius) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // A null effect removes an earlier blur, and a negative radius counts as none.
            view.setRenderEffect(radius > 0
                    ? RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.CLAMP) : null);
        }
    }
}
