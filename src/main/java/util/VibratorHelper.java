/*
 * Singleton that plays a timing pattern through the system Vibrator. On Android O and later it
 * uses the waveform API; before that it uses the older array call. It does nothing on a device
 * without a vibrator.
 */
package util;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * Plays a vibration pattern (off and on times in ms), once or repeated.
 */
public final class VibratorHelper {
    private static final VibratorHelper INSTANCE = new VibratorHelper();

    private VibratorHelper() {
    }

    public static VibratorHelper getInstance() {
        return INSTANCE;
    }

    public void vibrate(Context context, long[] pattern, boolean repeat) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        // Index 0 repeats the whole pattern from its start until cancelled; -1 plays it once.
        int repeatIndex = repeat ? 0 : -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, repeatIndex));
        } else {
            vibrator.vibrate(pattern, repeatIndex);
        }
    }
}
