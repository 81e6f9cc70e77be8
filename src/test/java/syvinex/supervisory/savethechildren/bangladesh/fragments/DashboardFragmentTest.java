/*
 * Seeds PushVerification, PushTask and TargetAchievement rows through the library Repository, then
 * opens MainActivity with the extra key "2" so the dashboard tab is shown, and checks each summary
 * on it. Small builders each make one model, and store() saves it. The rows must exist before
 * MainActivity is built, because every check runs right after setup. The last part clicks the
 * dashboard's buttons and reads which activity each click started.
 */
package syvinex.supervisory.savethechildren.bangladesh.fragments;

import android.content.Intent;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import base.library.droidTool.activities.InternetDataUsagesActivity;
import base.library.droidTool.database.Repository;
import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.SessionSupport;
import syvinex.supervisory.savethechildren.bangladesh.activities.onboarding.MainActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.target.TargetAchievementActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.todo.ToDoRegisterListActivity;
import syvinex.supervisory.savethechildren.bangladesh.models.push.PushTask;
import syvinex.supervisory.savethechildren.bangladesh.models.push.PushVerification;
import syvinex.supervisory.savethechildren.bangladesh.models.target.TargetAchievement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {

    @Before
    public void setUp() {
        SessionSupport.logIn(1, "supervisor");
        SessionSupport.initWorkManager();
    }

    /**
     * Generic over the model type, so this one helper can store any of the three models.
     */
    private static <T> void store(T model) {
        new Repository<>(RuntimeEnvironment.getApplication(), model).add(model);
    }

    private static PushTask task(String message) {
        PushTask task = new PushTask();
        // TaskId is set to the message, so each of the four tasks is a separate row.
        task.TaskId = message;
        task.Message = message;
        return task;
    }

    private static PushVerification verification(String message, int status) {
        PushVerification push = new PushVerification();
        push.Message = message;
        push.Status = status;
        return push;
    }

    private static TargetAchievement target(String tag, int target, int achievement) {
        TargetAchievement row = new TargetAchievement();
        row.TaskTag = tag;
        row.Target = target;
        row.Achievement = achievement;
        return row;
    }

    // Job 16: the dashboard tab shows the data usage, the oldest open verification message, the
    // three newest tasks and one bar per target tag; its buttons open jobs 17, 19 and 20.
    @Test
    public void dashboardShowsSummariesAndOpensItsScreens() {
        // Storage order matters. The status-1 row is skipped, and "verify the CP1 visit" is the
        // first open row stored, so it is the one expected on screen.
        store(verification("done already", 1));
        store(verification("verify the CP1 visit", 0));
        store(verification("verify the AD visit", 0));
        // Four tasks are stored so the dashboard has to leave one out. It lists the newest three
        // in reverse order, D, C and B, and drops A.
        for (String message : new String[]{"task A", "task B", "task C", "task D"})
            store(task(message));
        // The two AD rows add up to 30 achieved out of 40 targeted, which is 75 percent, the
        // second value expected in AD's stacked bar. CP1 has its own bar.
        store(target("AD", 20, 10));
        store(target("AD", 20, 20));
        store(target("CP1", 10, 5));

        // The extra key "2" makes MainActivity open on the dashboard tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("key", "2")).setup().get();

        // Only the MB unit is checked, because the amount of data used varies from run to run.
        assertTrue(text(main, R.id.internet_usages).contains(" MB "));
        assertEquals("verify the CP1 visit", text(main, R.id.verification));
        assertEquals("1) task D", text(main, R.id.task1));
        assertEquals("2) task C", text(main, R.id.task2));
        assertEquals("3) task B", text(main, R.id.task3));

        BarChart chart = main.findViewById(R.id.chart);
        BarEntry ad = chart.getBarData().getDataSets().get(0).getEntries().get(0);
        // AD's single entry is stacked: it holds 100 first and then its achievement percent, 75.
        assertArrayEquals(new float[]{100f, 75f}, ad.getYVals(), 0f);
        // The x-axis label at 1 is CP1, so AD takes index 0 and CP1 index 1.
        assertEquals("CP1", chart.getXAxis().getValueFormatter().getAxisLabel(1f, chart.getXAxis()));

        assertEquals(ToDoRegisterListActivity.class.getName(), click(main, R.id.todo));
        assertEquals(TargetAchievementActivity.class.getName(), click(main, R.id.target));
        assertEquals(InternetDataUsagesActivity.class.getName(), click(main, R.id.internet));
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity consumes the intent it returns, so each click reports only the
     * activity it started itself.
     */
    private static String click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }
}
