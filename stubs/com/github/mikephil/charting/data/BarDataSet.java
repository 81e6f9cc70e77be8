// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): a labelled list of bars with the colours of their stacked parts.
package com.github.mikephil.charting.data;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {

    private final List<BarEntry> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();

    public BarDataSet(List<BarEntry> yVals, String label) {
        this.entries = yVals;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    /**
     * Takes colour resource ids and resolves them with the given context.
     */
    public void setColors(int[] colors, Context c) {
        this.colors.clear();
        for (int id : colors) {
            this.colors.add(ContextCompat.getColor(c, id));
        }
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Colours repeat when there are more stack parts than colours.
     */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }
}
