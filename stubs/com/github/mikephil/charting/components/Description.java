// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): the chart description label; this stand-in draws no description.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
