// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): the chart legend; this stand-in only keeps its on/off switch and draws no legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
