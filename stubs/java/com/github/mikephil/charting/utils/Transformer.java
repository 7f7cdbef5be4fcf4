/*
 * Stand-in for MPAndroidChart's Transformer, which b9.BarLineScatterCandleBubbleDataProvider
 * returns per axis (types only; no registry here serves the library and nothing implements b9).
 */
package com.github.mikephil.charting.utils;

/**
 * Only a default constructor here; the library's Transformer is built from a ViewPortHandler.
 */
public class Transformer {
}
