// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): the x axis; the stand-in chart draws its labels under the bars.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    /**
     * Defaults to BOTTOM, the only position here; MPAndroidChart defaults to TOP.
     */
    private XAxisPosition position = XAxisPosition.BOTTOM;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public enum XAxisPosition {
        BOTTOM
    }
}
