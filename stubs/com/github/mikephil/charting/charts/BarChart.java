// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): a View that keeps the BarData it is given and draws plain (stacked) bars with x-axis labels.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class BarChart extends View {

    private BarData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    /**
     * The legend and description are only stored in this stub; onDraw draws neither of them, while
     * MPAndroidChart draws both by default.
     */
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();

    // Gesture settings are kept only; this stand-in handles no touches.
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mPinchZoom = false;
    private boolean mDoubleTapToZoom = true;

    private boolean mDrawBarShadow = false;
    private boolean mDrawGridBackground = false;
    private boolean mFitBars = false;
    private float mVisibleXRangeMaximum = 0f;

    private float mPhaseX = 1f;
    private float mPhaseY = 1f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.BLACK);
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoom = enabled;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    public BarData getData() {
        return mData;
    }

    public BarData getBarData() {
        return mData;
    }

    /**
     * With fit bars the x range ends half a bar outside the first and last bar, otherwise half an
     * x unit.
     */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    /**
     * At most this many x units are shown, counted from the first bar.
     */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
    }

    /**
     * Bars appear from left to right over durationX and grow to full height over durationY.
     */
    public void animateXY(int durationMillisX, int durationMillisY) {
        ValueAnimator animX = ValueAnimator.ofFloat(0f, 1f);
        animX.setDuration(durationMillisX);
        animX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseX = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        ValueAnimator animY = ValueAnimator.ofFloat(0f, 1f);
        animY.setDuration(durationMillisY);
        animY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseY = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mPhaseX = 0f;
        mPhaseY = 0f;
        animX.start();
        animY.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textHeight = mTextPaint.getTextSize();
        float pad = textHeight / 2f;
        float left = getPaddingLeft() + pad;
        float right = getWidth() - getPaddingRight() - pad;
        float top = getPaddingTop() + pad + textHeight;
        float bottom = getHeight() - getPaddingBottom() - pad;
        boolean drawXLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        if (drawXLabels) {
            bottom -= textHeight * 1.5f;
        }

        if (mData == null || countEntries() == 0) {
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        if (right <= left || bottom <= top) {
            return;
        }

        // x range and the tallest stack
        float barWidth = mData.getBarWidth();
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMax = 0f;
        for (BarDataSet set : mData.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMax = Math.max(yMax, e.getY());
            }
        }
        float half = mFitBars ? barWidth / 2f : 0.5f;
        xMin -= half;
        xMax += half + mXAxis.getSpaceMax();
        if (mVisibleXRangeMaximum > 0f && xMax - xMin > mVisibleXRangeMaximum) {
            xMax = xMin + mVisibleXRangeMaximum;
        }
        if (yMax <= 0f) {
            yMax = 1f;
        }
        float xScale = (right - left) / (xMax - xMin);
        float yScale = (bottom - top) / yMax;

        if (mDrawGridBackground) {
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, mPaint);
        }

        // vertical grid lines and labels at each x step
        float step = mXAxis.isGranularityEnabled() ? Math.max(mXAxis.getGranularity(), 1e-3f) : 1f;
        float labelOffset = mXAxis.isCenterAxisLabelsEnabled() ? step / 2f : 0f;
        ValueFormatter xFormatter = mXAxis.getValueFormatter();
        mPaint.setColor(Color.LTGRAY);
        mPaint.setStrokeWidth(1f);
        for (float x = (float) Math.ceil(xMin); x <= xMax; x += step) {
            float px = left + (x + labelOffset - xMin) * xScale;
            if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(px, top, px, bottom, mPaint);
            }
            if (drawXLabels) {
                canvas.drawText(xFormatter.getAxisLabel(x, mXAxis), px, bottom + textHeight * 1.2f, mTextPaint);
            }
        }
        mPaint.setColor(Color.DKGRAY);
        // Only the left and right axis lines are drawn here, with no value labels and no
        // horizontal grid lines; MPAndroidChart's y axes draw both by default.
        if (mAxisLeft.isEnabled()) {
            canvas.drawLine(left, top, left, bottom, mPaint);
        }
        if (mAxisRight.isEnabled()) {
            canvas.drawLine(right, top, right, bottom, mPaint);
        }

        // bars, each stack part in its own colour; the x phase limits how many are drawn
        for (BarDataSet set : mData.getDataSets()) {
            int shown = (int) Math.ceil(set.getEntries().size() * mPhaseX);
            for (int i = 0; i < shown; i++) {
                BarEntry e = set.getEntries().get(i);
                if (e.getX() - barWidth / 2f > xMax) {
                    continue;
                }
                float barLeft = left + (e.getX() - barWidth / 2f - xMin) * xScale;
                float barRight = left + (e.getX() + barWidth / 2f - xMin) * xScale;
                if (mDrawBarShadow) {
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(barLeft, top, barRight, bottom, mPaint);
                }
                float base = 0f;
                float[] vals = e.getYVals();
                for (int k = 0; k < vals.length; k++) {
                    float y0 = bottom - base * mPhaseY * yScale;
                    float y1 = bottom - (base + vals[k]) * mPhaseY * yScale;
                    mPaint.setColor(set.getColor(k));
                    canvas.drawRect(barLeft, Math.min(y0, y1), barRight, Math.max(y0, y1), mPaint);
                    base += vals[k];
                }
                if (mData.isDrawValuesEnabled()) {
                    ValueFormatter vf = mData.getValueFormatter();
                    String text = vf != null ? vf.getFormattedValue(e.getY()) : String.valueOf(e.getY());
                    mTextPaint.setColor(mData.getValueTextColor());
                    canvas.drawText(text, (barLeft + barRight) / 2f, bottom - e.getY() * mPhaseY * yScale - pad, mTextPaint);
                    mTextPaint.setColor(Color.BLACK);
                }
            }
        }
    }

    private int countEntries() {
        int count = 0;
        for (BarDataSet set : mData.getDataSets()) {
            count += set.getEntries().size();
        }
        return count;
    }
}
