/*
 * Stand-in for MPAndroidChart's LineData, which the chart interfaces in b9 name (types only; no
 * registry here serves the library and nothing implements b9).
 */
package com.github.mikephil.charting.data;

/**
 * Extends Object here, unlike the library's LineData, a BarLineScatterCandleBubbleData.
 */
public class LineData {
}
