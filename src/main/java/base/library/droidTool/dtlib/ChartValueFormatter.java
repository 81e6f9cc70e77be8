/*
 * Formats chart values and axis labels with thousands grouping and one decimal place, adding the
 * suffix to values and to positive labels on axes other than X.
 */
package base.library.droidTool.dtlib;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class ChartValueFormatter extends ValueFormatter {

    private final DecimalFormat mFormat;
    private String suffix;
    public ChartValueFormatter(String suffix) {
        // format values to 1 decimal digit
        mFormat = new DecimalFormat("###,###,###,##0.0");
        this.suffix = suffix;
    }
    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value) + suffix;
    }
    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // X-axis labels never get the suffix; on other axes 1234.56 gives "1,234.6" plus the
        // suffix, while 0 gives "0.0" and -2.5 gives "-2.5" without it.
        if(axis instanceof XAxis){
            return mFormat.format(value);
        }else {
            if(value>0f) {
                return mFormat.format(value) + suffix;
            }else{
                return mFormat.format(value);
            }
        }
    }
}
