/*
 * Stand-in for MPAndroidChart's ChartData, the base chart data type that b9.ChartInterface names
 * (types only; no registry here serves the library and nothing implements b9).
 */
package com.github.mikephil.charting.data;

/**
 * Not generic here, unlike the library's ChartData.
 */
public class ChartData {
}
