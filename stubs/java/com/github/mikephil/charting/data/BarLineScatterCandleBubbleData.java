/*
 * Stand-in for MPAndroidChart's BarLineScatterCandleBubbleData, which
 * b9.BarLineScatterCandleBubbleDataProvider names; a subtype of ChartData, since its getData
 * overrides ChartInterface.getData (types only; nothing implements b9).
 */
package com.github.mikephil.charting.data;

/**
 * Takes no data-set type parameter, unlike the library's generic class.
 */
public class BarLineScatterCandleBubbleData extends ChartData {
}
