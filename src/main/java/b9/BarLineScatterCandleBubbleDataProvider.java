/*
 * Shared contract of the axis-based charts: it adds per-axis transformers and the visible x range
 * to ChartInterface, and narrows getData.
 */
package b9;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.utils.Transformer;

public interface BarLineScatterCandleBubbleDataProvider extends ChartInterface {

    /**
     * Transformer maps values to pixel positions for the given left or right axis.
     */
    Transformer getTransformer(YAxis.AxisDependency axis);

    boolean d(YAxis.AxisDependency axis);

    /**
     * Overrides ChartInterface.getData, so BarLineScatterCandleBubbleData must be assignable to
     * ChartData.
     */
    BarLineScatterCandleBubbleData getData();

    float getHighestVisibleX();

    float getLowestVisibleX();
}
