// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): a value axis; when enabled the stand-in chart draws it as a plain line at its side.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
