/*
 * Implemented by line charts, which must also meet every axis and range method of the parent
 * contract.
 */
package b9;

import com.github.mikephil.charting.data.LineData;

/**
 * Adds a line data getter to the shared BarLineScatterCandleBubbleDataProvider contract.
 */
public interface LineDataProvider extends BarLineScatterCandleBubbleDataProvider {

    LineData getLineData();
}
