/*
 * Stand-in for MPAndroidChart's YAxis, which no registry here serves: only the axis side enum that
 * the chart interfaces in b9 name. Nothing implements those interfaces.
 */
package com.github.mikephil.charting.components;

/**
 * Extends Object here, unlike the library's YAxis, which is an AxisBase.
 */
public class YAxis {

    public enum AxisDependency {
        LEFT, RIGHT
    }
}
