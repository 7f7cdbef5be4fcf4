/*
 * Implemented by bubble charts, which must also meet every axis and range method of the parent
 * contract.
 */
package b9;

import com.github.mikephil.charting.data.BubbleData;

/**
 * Adds a bubble data getter to the shared BarLineScatterCandleBubbleDataProvider contract.
 */
public interface BubbleDataProvider extends BarLineScatterCandleBubbleDataProvider {

    BubbleData getBubbleData();
}
