/*
 * Shows a data summary dashboard with an internet-usage line, a verification message, the three
 * newest push task messages and a stacked bar chart of achievement percentage per task tag. Four
 * buttons run their action only when dt.appUpdate.checkUpdate(false, false) returns true.
 * onViewCreated creates the three repositories before any query runs, fills the text views and
 * ends by calling initChart. initChart calls chartPreSettings, setXAxis, setData and
 * chartPostSettings in that order. Those methods share mChart and mData, and chartPostSettings
 * reads the mData that setData builds.
 */
package syvinex.supervisory.savethechildren.bangladesh.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import base.library.droidTool.activities.InternetDataUsagesActivity;
import base.library.droidTool.database.Repository;
import base.library.droidTool.dtlib.ChartValueFormatter;
import base.library.droidTool.fragments.BaseFragment;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.activities.target.TargetAchievementActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.todo.ToDoRegisterListActivity;
import syvinex.supervisory.savethechildren.bangladesh.models.push.PushTask;
import syvinex.supervisory.savethechildren.bangladesh.models.push.PushVerification;
import syvinex.supervisory.savethechildren.bangladesh.models.target.TargetGraph;
import syvinex.supervisory.savethechildren.bangladesh.utils.VerificationProcess;

public class DashboardFragment extends BaseFragment<PushTask> {

    /**
     * The repositories are created in onViewCreated, so they are null until the view exists.
     */
    private Repository<PushVerification> repoPushVerification;
    private Repository<PushTask> repoPushTask;
    Repository<TargetGraph> repoTarget;
    /**
     * Holds the latest visibility hint passed to setUserVisibleHint.
     */
    private boolean visibleFragment = false;

    private BarChart mChart;
    private BarData mData;
    /**
     * Entries sit one x unit apart (0, 1, 2…), so a width of 0.35 makes each bar fill 35% of its
     * slot.
     */
    private float barWidth = 0.35f;

    @Override
    protected int getLayout() {
        return R.layout.fragment_dashboard;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.data_summery_toolbar));

        repoPushVerification = new Repository<>(getActivity(), new PushVerification());
        repoPushTask = new Repository<>(getActivity(), new PushTask());
        repoTarget = new Repository<>(getActivity(), new TargetGraph());

        mChart = view.findViewById(R.id.chart);

        dt.ui.textView.set(R.id.internet_usages, dt.gStr(R.string.to_do_InternetUsages_Details_1) + " " + dt.tools.getAppDataUsages() + " " + dt.gStr(R.string.to_do_InternetUsages_Details_2));

        dt.ui.button.getRes(R.id.todo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dt.appUpdate.checkUpdate(false, false))
                    dt.activity.call(ToDoRegisterListActivity.class, "");
            }
        });
        dt.ui.button.getRes(R.id.update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dt.appUpdate.checkUpdate(false, false)) {
                    // Every PushVerification row is marked as seen before the verification update
                    // starts.
                    updateSeenStatus();
                    new VerificationProcess(dt).update();
                }
            }
        });
        dt.ui.button.getRes(R.id.internet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dt.appUpdate.checkUpdate(false, false))
                    dt.activity.call(InternetDataUsagesActivity.class, "");
            }
        });
        dt.ui.button.getRes(R.id.target).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dt.appUpdate.checkUpdate(false, false))
                    dt.activity.call(TargetAchievementActivity.class, "");
            }
        });

        // Takes the Message of the Status 0 row with the lowest RecordId; when no row matches, the
        // layout's own text stays in place.
        String message = repoPushVerification.getFiledValue("Message", "string", "Select Message from PushVerification where Status = 0 order by RecordId Asc limit 1");
        if (!TextUtils.isEmpty(message))
            dt.ui.textView.set(R.id.verification, message);

        // Newest three tasks by RowId. Each length check fills only the slots that have a row, so
        // with 1 result only task1 changes. The array is read directly, so getAll must not return
        // null.
        PushTask[] pushTask = repoPushTask.getAll(" order by RowId desc limit 3 ", PushTask[].class);
        if (pushTask.length > 0)
            dt.ui.textView.set(R.id.task1, "1) " + pushTask[0].getMessage());
        if (pushTask.length > 1)
            dt.ui.textView.set(R.id.task2, "2) " + pushTask[1].getMessage());
        if (pushTask.length > 2)
            dt.ui.textView.set(R.id.task3, "3) " + pushTask[2].getMessage());

        initChart();
    }

    /**
     * There is no where clause, so SeenStatus is set to 1 on every row in the table.
     */
    private void updateSeenStatus() {
        String sql = "Update PushVerification set SeenStatus = 1";
        repoPushVerification.executeSql(sql);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            visibleFragment = true;
        } else {
            visibleFragment = false;
        }
    }

    /**
     * Leaves the chart untouched when the query returns null or no rows.
     */
    private void initChart() {
        List<TargetGraph> list = new ArrayList<TargetGraph>();
        // Called before the query below so that the TargetGraph lookup is tied to the
        // TargetAchievement table.
        repoTarget.addInCustomTableMap("TargetGraph", "TargetAchievement");

        // Per TaskTag, AchievePercentage = round(sum(Achievement) * 100 / sum(Target)); for
        // example Achievement 30 + 15 and Target 60 + 40 give 4500 / 100 = 45. Rows with an empty
        // TaskTag are excluded.
        TargetGraph[] target = repoTarget.getAllWithColumnTableName("(round((sum(Achievement)*100)/sum(Target))) AchievePercentage, TaskTag", " where TaskTag <> '" + "" + "' group by TaskTag ", TargetGraph[].class);
        if (target != null && target.length > 0) {
            list = new ArrayList<TargetGraph>(Arrays.asList(target));
            chartPreSettings();
            setXAxis(list);
            setData(list);
            chartPostSettings(list.size());
        }
    }


    private void chartPreSettings() {
        mChart.setTouchEnabled(false);
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setScaleXEnabled(true);
        mChart.setScaleYEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setDoubleTapToZoomEnabled(false);
        // Passing null removes the chart's description label.
        mChart.setDescription(null);

        mChart.setDrawBarShadow(false);
        mChart.getLegend().setEnabled(false);
        mChart.setDrawGridBackground(false);
        mChart.getAxisRight().setEnabled(false);
        mChart.getAxisLeft().setEnabled(false);
        mChart.getXAxis().setDrawLabels(true);
    }

    private void setXAxis(List<TargetGraph> list) {
        XAxis xAxis = mChart.getXAxis();
        // Adds one unit of empty space after the last bar. A granularity of 1 keeps labels on
        // whole x values, so each label maps to a single list index.
        xAxis.setSpaceMax(1f);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setCenterAxisLabels(false);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The label at x = i is list.get(i).getTaskTag(), which matches the x positions that
        // getEntries assigns.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(getXAxisValues(list)));
    }

    private void setData(List<TargetGraph> list) {
        BarDataSet set = new BarDataSet(getEntries(list), "");
        // The colors are resource ids that are resolved against the activity. The first color
        // covers the stack's fixed 100 segment and the second covers the achievement segment.
        set.setColors(new int[]{R.color.md_blue_500, R.color.md_deep_orange_700}, getActivity());
        mData = new BarData(set);
        mChart.setData(mData);
        // A formatter is set, but bar values are not drawn because setDrawValues is false.
        mData.setValueFormatter(new ChartValueFormatter(""));
        mData.setValueTextColor(Color.BLACK);
        mData.setDrawValues(false);
    }

    private void chartPostSettings(int dataSize) {
        mChart.animateXY(700, 700);
        // Sets the same mData again that setData already attached.
        mChart.setData(mData);
        mChart.getBarData().setBarWidth(barWidth);
        ((BarData) mChart.getData()).setHighlightEnabled(true);
        // Pads the x range so the first and last bars are not clipped at the edges.
        mChart.setFitBars(true);

        // show all bars at once
        mChart.setVisibleXRangeMaximum(dataSize);

        mChart.invalidate();
    }

    /**
     * Builds one stacked entry per graph at x = index with the values {100, percentage}. For 45%
     * the bar has a 0–100 segment with a 100–145 segment stacked above it.
     */
    private List<BarEntry> getEntries(List<TargetGraph> list) {
        List<BarEntry> entries = new ArrayList<>();
        float start = 0f;
        for (TargetGraph graph : list) {
            entries.add(new BarEntry(start, new float[]{100f, graph.getAchievePercentage()}));
            start++;
        }
        return entries;
    }

    /**
     * Labels are kept in list order so they line up with getEntries.
     */
    private ArrayList getXAxisValues(List<TargetGraph> list) {
        ArrayList<String> xAxis = new ArrayList<>();
        for (TargetGraph graph : list) {
            xAxis.add(graph.getTaskTag());
        }
        return xAxis;
    }

}
