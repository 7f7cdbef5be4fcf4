/*
 * Implemented by scatter charts, which must also meet every axis and range method of the parent
 * contract.
 */
package b9;

import com.github.mikephil.charting.data.ScatterData;

/**
 * Adds a scatter data getter to the shared BarLineScatterCandleBubbleDataProvider contract.
 */
public interface ScatterDataProvider extends BarLineScatterCandleBubbleDataProvider {

    ScatterData getScatterData();
}
