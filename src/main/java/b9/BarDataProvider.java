/*
 * Implementers must also supply getData, the transformers and the visible range through the parent
 * interfaces; getBarData narrows the data to BarData.
 */
package b9;

import com.github.mikephil.charting.data.BarData;

/**
 * Extends BarLineScatterCandleBubbleDataProvider with a bar data getter and three boolean flags.
 */
public interface BarDataProvider extends BarLineScatterCandleBubbleDataProvider {

    boolean b();
    boolean c();
    boolean e();

    BarData getBarData();
}
