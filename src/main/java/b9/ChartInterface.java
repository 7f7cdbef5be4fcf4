/*
 * The data and limits any chart exposes: its data, the y range of the chart, and the limits for
 * highlight distance and visible value count.
 */
package b9;

import com.github.mikephil.charting.data.ChartData;

/**
 * Root contract; BarLineScatterCandleBubbleDataProvider and its subinterfaces narrow the getData
 * return type.
 */
public interface ChartInterface {

    ChartData getData();
    float getMaxHighlightDistance();
    int getMaxVisibleCount();

    float getYChartMax();
    float getYChartMin();
}
