/*
 * All five parents inherit the same BarLineScatterCandleBubbleDataProvider methods, so an
 * implementer writes each shared method once.
 */
package b9;

import com.github.mikephil.charting.data.CombinedData;

/**
 * Combines all five chart kinds, so implementers supply every data getter.
 */
public interface CombinedDataProvider extends LineDataProvider, BarDataProvider,
        BubbleDataProvider, CandleDataProvider, ScatterDataProvider {

    CombinedData getCombinedData();
}
