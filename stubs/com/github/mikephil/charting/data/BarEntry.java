// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): one bar at x, made of stacked y values.
package com.github.mikephil.charting.data;

public class BarEntry {

    private final float x;
    private final float[] yVals;

    public BarEntry(float x, float[] vals) {
        this.x = x;
        this.yVals = vals;
    }

    public float getX() {
        return x;
    }

    public float[] getYVals() {
        return yVals;
    }

    /**
     * The height of the whole stack.
     */
    public float getY() {
        float sum = 0f;
        for (float v : yVals) {
            sum += v;
        }
        return sum;
    }
}
