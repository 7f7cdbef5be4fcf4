/*
 * Implemented by candle charts, which must also meet every axis and range method of the parent
 * contract.
 */
package b9;

import com.github.mikephil.charting.data.CandleData;

/**
 * Adds a candle data getter to the shared BarLineScatterCandleBubbleDataProvider contract.
 */
public interface CandleDataProvider extends BarLineScatterCandleBubbleDataProvider {

    CandleData getCandleData();
}
