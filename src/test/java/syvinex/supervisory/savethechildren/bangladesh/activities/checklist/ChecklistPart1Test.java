/*
 * Runs jobs 10 to 13 once for each checklist family, one parameter row per family, against a back
 * end started fresh for every test. setUp downloads the reference tables through ApiMaster and
 * FetchPostHandler and sets the login preferences. Each test then builds visits with their one
 * step by reflection on public fields. It drives the family's list, form and Sync-tab screens
 * under Robolectric, and checks the results with Repository row counts. After every interaction,
 * idle() runs the main looper so posted work and dialogs appear before the next assertion. The
 * answered set is filled by fill() and checked after the first save in fillSaveEditVisit.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import base.library.droidTool.DroidTool;
import base.library.droidTool.activities.BaseActivity;
import base.library.droidTool.api.ApiMaster;
import base.library.droidTool.api.ApiResponse;
import base.library.droidTool.database.Repository;
import base.library.droidTool.dtlib.IndicatorManager;
import base.library.droidTool.model.SpinnerValue;
import standin.backend.BackEndServer;
import syvinex.supervisory.savethechildren.bangladesh.AppTestSupport;
import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.SessionSupport;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.be.be_1.MCheckListBE1Activity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.be.be_1.MCheckListBE1ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.be.be_2.MCheckListBE2Activity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.be.be_2.MCheckListBE2ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.be.be_3.MCheckListBE3Activity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.be.be_3.MCheckListBE3ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.be.be_4.MCheckListBE4Activity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.be.be_4.MCheckListBE4ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.be.be_5.MCheckListBE5Activity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.be.be_5.MCheckListBE5ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.be.be_6.MCheckListBE6Activity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.be.be_6.MCheckListBE6ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.cp.cp_1.MCheckListCP1Activity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.cp.cp_1.MCheckListCP1ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.cp.cp_2.MCheckListCP2Activity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.cp.cp_2.MCheckListCP2ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.cp.cp_3.MCheckListCP3Activity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.cp.cp_3.MCheckListCP3ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.cp.cp_4.MCheckListCP4Activity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.cp.cp_4.MCheckListCP4ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.rc.MCheckListRC1Activity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.rc.MCheckListRC1ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.spon_1.MChecklistSponOps1Activity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.spon_1.MChecklistSponOps1ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.spon_2.MChecklistSponOps2Activity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.spon_2.MChecklistSponOps2ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.onboarding.MainActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.settings.SettingsActivity;
import syvinex.supervisory.savethechildren.bangladesh.handlers.FetchPostHandler;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_1.MCheckListBE1;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_1.MCheckListBE1Steps;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_2.MCheckListBE2;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_2.MCheckListBE2Steps;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_3.MCheckListBE3;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_3.MCheckListBE3Steps;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_4.MCheckListBE4;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_4.MCheckListBE4Steps;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_5.MCheckListBE5;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_5.MCheckListBE5Steps;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_6.MCheckListBE6;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_6.MCheckListBE6Steps;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_1.MCheckListCP1;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_1.MCheckListCP1Steps;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_2.MCheckListCP2;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_2.MCheckListCP2Steps;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_3.MCheckListCP3;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_3.MCheckListCP3Steps;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_4.MCheckListCP4;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_4.MCheckListCP4Steps;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_rc_1.MCheckListRC1;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_rc_1.MCheckListRC1Steps;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_spon_1.MCheckListSponOps1;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_spon_1.MCheckListSponOps1Steps;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_spon_2.MCheckListSponOps2;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_spon_2.MCheckListSponOps2Steps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 10-13 (list, download, fill in, upload) of the BE, CP, RC1 and SponOps checklist families,
 * each test run once per family through the family's own screens.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ChecklistPart1Test {

    // a centre's geo codes, district down to centre, and one in another district
    private static final String[] HERE = {"26", "2601", "260101", "26010101", "100001"};
    private static final String[] ELSEWHERE = {"27", "2701", "270101", "27010101", "200001"};
    /**
     * These are both the model field names and the preference keys for a place. They are paired by
     * index with HERE and ELSEWHERE; for example, index 4 gives RcNSchoolCode = "100001" for HERE.
     */
    private static final String[] GEO = {"DistrictCode", "UpazilaCode", "UnionCode", "VillageCode", "RcNSchoolCode"};

    // family, list screen, form, record, steps, title, a required answer and its page
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> families() {
        // Each row follows the constructor's parameter order, and "{0}" names every run after its
        // family label. The last two values give a field that also names a view id, and the
        // 1-based stepper page that shows it; for BE2, Q24 sits on page 4.
        return Arrays.asList(new Object[][]{
                {"BE1", MCheckListBE1ListActivity.class, MCheckListBE1Activity.class, MCheckListBE1.class, MCheckListBE1Steps.class, R.string.checklist_sub_title_be_1, "Address", 1},
                {"BE2", MCheckListBE2ListActivity.class, MCheckListBE2Activity.class, MCheckListBE2.class, MCheckListBE2Steps.class, R.string.checklist_sub_title_be_2, "Q24", 4},
                {"BE3", MCheckListBE3ListActivity.class, MCheckListBE3Activity.class, MCheckListBE3.class, MCheckListBE3Steps.class, R.string.checklist_sub_title_be_3, "Q5", 2},
                {"BE4", MCheckListBE4ListActivity.class, MCheckListBE4Activity.class, MCheckListBE4.class, MCheckListBE4Steps.class, R.string.checklist_sub_title_be_4, "Q7", 2},
                {"BE5", MCheckListBE5ListActivity.class, MCheckListBE5Activity.class, MCheckListBE5.class, MCheckListBE5Steps.class, R.string.be_checklist_5_sub_title, "Q1", 2},
                {"BE6", MCheckListBE6ListActivity.class, MCheckListBE6Activity.class, MCheckListBE6.class, MCheckListBE6Steps.class, R.string.checklist_sub_title_be_6, "Q1", 2},
                {"CP1", MCheckListCP1ListActivity.class, MCheckListCP1Activity.class, MCheckListCP1.class, MCheckListCP1Steps.class, R.string.checklist_sub_title_cp_1, "Q1", 2},
                {"CP2", MCheckListCP2ListActivity.class, MCheckListCP2Activity.class, MCheckListCP2.class, MCheckListCP2Steps.class, R.string.checklist_sub_title_cp_2, "Q1", 2},
                {"CP3", MCheckListCP3ListActivity.class, MCheckListCP3Activity.class, MCheckListCP3.class, MCheckListCP3Steps.class, R.string.checklist_sub_title_cp_3, "HomeName", 1},
                {"CP4", MCheckListCP4ListActivity.class, MCheckListCP4Activity.class, MCheckListCP4.class, MCheckListCP4Steps.class, R.string.checklist_sub_title_cp_4, "Q1", 2},
                {"RC1", MCheckListRC1ListActivity.class, MCheckListRC1Activity.class, MCheckListRC1.class, MCheckListRC1Steps.class, R.string.checklist_sub_title_rc_1, "Q20", 4},
                {"SponOps1", MChecklistSponOps1ListActivity.class, MChecklistSponOps1Activity.class, MCheckListSponOps1.class, MCheckListSponOps1Steps.class, R.string.checklist_sub_title_spon1, "Q1", 2},
                {"SponOps2", MChecklistSponOps2ListActivity.class, MChecklistSponOps2Activity.class, MCheckListSponOps2.class, MCheckListSponOps2Steps.class, R.string.checklist_sub_title_spon2, "Q27", 5},
        });
    }

    /**
     * Taken from the model's simple name. It serves as the SQL table name, the download-done
     * preference key, the TableName broadcast extra and the prefix of the steps list field; for
     * example, MCheckListCP3 gives the field MCheckListCP3Steps.
     */
    private final String table;
    private final Class<? extends Activity> listClass;
    private final Class<? extends Activity> formClass;
    /**
     * Both classes are instantiated through newInstance, so they need a public no-argument
     * constructor.
     */
    private final Class<?> model;
    private final Class<?> steps;
    private final int title;
    private final String required;
    /**
     * This is matched against the stepper's current page number, which starts at 1.
     */
    private final int requiredPage;
    // the questions the form showed and the test answered
    private final Set<String> answered = new TreeSet<>();
    /**
     * A new server is started in setUp and stopped in tearDown, so no server data carries over
     * between tests.
     */
    private BackEndServer server;
    private Context app;
    private DroidTool dt;

    /**
     * The family label only names the run; the table name comes from the model class.
     */
    public ChecklistPart1Test(String family, Class<? extends Activity> listClass, Class<? extends Activity> formClass,
                              Class<?> model, Class<?> steps, int title, String required, int requiredPage) {
        this.table = model.getSimpleName();
        this.listClass = listClass;
        this.formClass = formClass;
        this.model = model;
        this.steps = steps;
        this.title = title;
        this.required = required;
        this.requiredPage = requiredPage;
    }

    // Logged in as the supervisor, with geo, centres, users, designations, components and groups downloaded.
    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startBackEnd();
        app = RuntimeEnvironment.getApplication();
        dt = new DroidTool(app);
        // Each reference table is fetched and handed to FetchPostHandler as a received download,
        // then its preference flag is set. downloadVisits later turns three of these flags off to
        // check the refusal messages.
        for (String name : new String[]{"UserGeo", "RcNSchool", "User", "UserDesignation", "Component", "GroupNameE"}) {
            ApiResponse answer = ApiMaster.call("fetch/", name, new HashMap<>(), 1, 0, 0);
            new FetchPostHandler<Object>().OnDataReceived(app, name, answer.getApiPacket().getPacketList(), answer.getApiPacket().getPacket());
            dt.pref.set(name, true);
        }
        // UserId 1 is the owner that the "mine" filter and the saved-visit queries expect. Visits
        // made with userId 2 count as another officer's.
        dt.pref.set("Login", true);
        dt.pref.set("UserId", 1);
        dt.pref.set("userFullName", "Sample Supervisor");
        dt.pref.set("userDesignation", "Supervisor");
        dt.pref.set("userGeoType", "1");
    }

    @After
    public void tearDown() {
        // Stopped after every test, including failed ones, so the next run can start its own back
        // end.
        server.stop();
    }

    // Job 10: newest first, paging, search by date, the filter sheet, swipe-delete, a row opens the visit.
    @Test
    public void listSearchFilterPageDelete() throws Exception {
        // visits on 1-25 Jan 2024: every third synced, even ones by another user, the last two elsewhere
        for (int i = 1; i <= 25; i++)
            store(visit(i, String.format("2024-01-%02d", i), i % 2 == 0 ? 2 : 1, i % 3 == 0, i > 23 ? ELSEWHERE : HERE));
        // The 25 visits span dates 1 to 25 Jan. Even days belong to user 2, days divisible by 3
        // are synced, and days 24 and 25 are in ELSEWHERE.
        Activity list = start(listClass, "");
        RecyclerView rows = list.findViewById(R.id.mRecylerView);
        // The first page holds 20 of the 25 visits, newest first, so position 0 is 25 Jan.
        assertEquals(20, rows.getAdapter().getItemCount());
        assertEquals("2024-01-25", text(row(rows, 0), R.id.VisitDate));
        // A scroll far past the end loads the next page; idle lets that load finish before the
        // count reaches 25.
        rows.scrollBy(0, 100000);
        idle();
        assertEquals(25, rows.getAdapter().getItemCount());
        assertEquals("2024-01-01", text(row(rows, 24), R.id.VisitDate));

        ((EditText) list.findViewById(R.id.SearchDate)).setText("07-Jan-2024");
        // The search takes the date as typed, dd-MMM-yyyy, and matches the stored yyyy-MM-dd visit
        // date.
        list.findViewById(R.id.searchButton).performClick();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("2024-01-07", text(row(rows, 0), R.id.VisitDate));
        // a download finishing during the search reloads the whole list, and paging goes on
        // without the search
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("FetchData").putExtra("TableName", table)
                .putExtra("IsSuccess", true).putExtra("Message", "Success"));
        // The FetchData broadcast for this table has to be processed before the list drops the
        // search and reloads its first 20 rows.
        idle();
        assertEquals(20, rows.getAdapter().getItemCount());
        rows.scrollBy(0, 100000);
        idle();
        assertEquals(25, rows.getAdapter().getItemCount());

        // filter: the centre chosen with the geo button, 5-20 Jan, not synced, mine
        list.findViewById(R.id.geoButton).performClick();
        // The geo dialog opened by the click picks HERE's centre, so visits 24 and 25 fall outside
        // the filter.
        chooseGeo();
        list.findViewById(R.id.filterButton).performClick();
        // The filter sheet is the most recent dialog, and its fields are looked up on the window's
        // decor view.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) sheet.findViewById(R.id.SessionDateFrom)).setText("05-Jan-2024");
        ((EditText) sheet.findViewById(R.id.SessionDateTo)).setText("20-Jan-2024");
        sheet.findViewById(R.id.isNotSynced).performClick();
        sheet.findViewById(R.id.myData).performClick();
        sheet.findViewById(R.id.searchButton).performClick();
        idle();
        // From 5 to 20 Jan, not synced removes days 6, 9, 12, 15 and 18, and mine removes the
        // other even days. All the remaining days are at HERE.
        assertEquals(6, rows.getAdapter().getItemCount()); // 5, 7, 11, 13, 17, 19
        assertEquals("2024-01-19", text(row(rows, 0), R.id.VisitDate));

        // Refresh drops the filter and shows the unfiltered first page again.
        list.findViewById(R.id.refreshButton).performClick();
        assertEquals(20, rows.getAdapter().getItemCount());
        // the newest (never synced) goes with its step; the next one is synced and stays
        row(rows, 0).findViewById(R.id.deleteRec).performClick();
        // After the first delete, row 0 is 24 Jan. Day 24 is divisible by 3, so that visit is
        // synced and this second delete leaves it in place.
        row(rows, 0).findViewById(R.id.deleteRec).performClick();
        // Both tables go from 25 to 24 rows, which shows that the visit of 25 Jan left together
        // with its step.
        assertEquals(24, count(model, null));
        assertEquals(24, count(steps, null));
        assertEquals("2024-01-24", text(row(rows, 0), R.id.VisitDate));

        // Row 1 is now 23 Jan, the twenty-third visit stored. Its row opens the form with the key
        // extra "23".
        row(rows, 1).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(formClass.getName(), open.getComponent().getClassName());
        assertEquals("23", open.getStringExtra("key"));
    }

    // Job 11: the family's visits from the server, refused until users, designations and components are there.
    @Test
    public void downloadVisits() throws Exception {
        // another officer's visits on the server, one at this centre, one elsewhere
        upload(visit(1, "2024-03-01", 2, false, HERE));
        // Both uploads belong to user 2. Only the first is at the centre set in the preferences
        // below.
        upload(visit(2, "2024-03-02", 2, false, ELSEWHERE));
        // The preferences set the device's place to HERE's codes. The later count of one row shows
        // that the ELSEWHERE visit is not downloaded.
        for (int i = 0; i < GEO.length; i++)
            dt.pref.set(GEO[i], HERE[i]);
        Activity list = start(listClass, "");
        String[] needed = {"User", "UserDesignation", "Component"};
        int[] messages = {R.string.settings_DownloadColleagueInfo, R.string.settings_DownloadDesignationInfo, R.string.settings_DownloadComponentInfo};
        // Each prerequisite flag is turned off alone, its message is checked, and the flag is set
        // back on before the next one. For example, with User off, the alert shows the
        // colleague-info message.
        for (int i = 0; i < needed.length; i++) {
            dt.pref.set(needed[i], false);
            shadowOf(list).clickMenuItem(R.id.action_download);
            assertEquals(dt.gStr(messages[i]), alertText());
            dt.pref.set(needed[i], true);
        }
        // This confirms the alert still on screen, the one for the last missing table, and the
        // list then opens Settings.
        confirm();
        assertEquals(SettingsActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // a visit not uploaded yet would be overwritten, so it stops the download
        store(visit(9, "2024-03-09", 1, false, HERE));
        // Visit 9 is stored locally with Status 0, so this download stops with an alert and leaves
        // the table alone.
        shadowOf(list).clickMenuItem(R.id.action_download);
        assertTrue(alertText(), alertText().startsWith("1 record(s) are not uploaded"));
        // The empty where clause clears this family's visit table, which removes the unsynced
        // visit that blocked the download.
        new Repository<>(app, newInstance(model)).removeAll("");

        shadowOf(list).clickMenuItem(R.id.action_download);
        // The table's preference flag going true is what tells the test that the download has
        // finished.
        SessionSupport.waitFor(() -> dt.pref.getBoolean(table));
        if (table.equals("MCheckListBE2")) { // BE2 goes on to its group names
            assertEquals(dt.gStr(R.string.download_group_name_warning), alertText());
            dt.pref.set("GroupNameE", false);
            confirm();
            SessionSupport.waitFor(() -> dt.pref.getBoolean("GroupNameE"));
        }
        // The single row is the server's visit-1, stored as synced with the server's record id.
        assertEquals(1, count(model, "UUID = 'visit-1' AND Status = 1 AND ServerRecordId > 0"));
        // Only one row arrives because the ELSEWHERE visit is left on the server.
        assertEquals(1, count(model, null));
        assertEquals(1, count(steps, "Issue = 'Step 1' AND Status = 1"));
        RecyclerView rows = list.findViewById(R.id.mRecylerView);
        // The list updates after the download through posted work, so the test idles until the row
        // shows up.
        AppTestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("2024-03-01", text(row(rows, 0), R.id.VisitDate));
    }

    // Job 12: a new visit filled in page by page with its steps, saved, edited, then read-only once synced.
    @Test
    public void fillSaveEditVisit() throws Exception {
        // The family's visits are marked as downloaded before the list opens.
        dt.pref.set(table, true);
        Activity list = start(listClass, "");
        byHandler(list, "addNewRecord").performClick();
        // The form started by addNewRecord opens with the geo dialog, which chooseGeo answers
        // next.
        Activity form = startNext(list);
        chooseGeo();
        if (table.equals("MCheckListBE2")) { // attendance still empty: next turns the page, the last page reports it
            // Saving with attendance still empty turns BE2 to page 2. Clicking indicator 1 then
            // returns to page 1, where fillPages expects to begin.
            form.findViewById(R.id.mSaveMaster).performClick();
            idle();
            assertEquals(2, ((BaseActivity<?>) form).dt.stepper.getCurrentPageNo());
            form.findViewById(id("indication1")).performClick();
        }
        fillPages(form);
        if (table.equals("MCheckListBE4")) // each toilet option shows its own type
            assertEquals(dt.gStr(R.string.be_school_check_list_toilet_5), ((CheckBox) row(form.findViewById(id("Q23")), 4)).getText().toString());
        View save = form.findViewById(R.id.mSaveMaster);
        if (form.findViewById(id("TotalScore")) != null) { // BE2 adds up 4 marks for each of its 25 yes answers
            // The expected 100 relies on fill having picked the first option of every radio group.
            byHandler(form, "calculateScore").performClick();
            assertEquals("100", text(form, id("TotalScore")));
        }
        // steps: add two, edit the first, delete the second
        addStep(form, "Check register");
        addStep(form, "Visit again");
        RecyclerView stepList = form.findViewById(R.id.mRecyclerView);
        assertEquals(2, stepList.getAdapter().getItemCount());
        // Clicking a step row loads it into the editor. The follow-up person then reads "2", as
        // chosen in addStep.
        row(stepList, 0).performClick();
        idle();
        assertEquals("Check register", text(form, R.id.Issue));
        assertEquals("2", value(form.findViewById(R.id.FollowupBy)));
        ((EditText) form.findViewById(R.id.Issue)).setText("Check attendance register");
        // Saving the details here updates the loaded step rather than adding a third one.
        form.findViewById(R.id.mSaveDetails).performClick();
        row(stepList, 1).findViewById(R.id.deleteRec).performClick();
        assertEquals(1, stepList.getAdapter().getItemCount());

        // mistakes: a required answer left empty, then a step typed but not added
        save.performClick();
        // fillPages left the required answer empty, so the save alert names its page; for RC1 that
        // is "page 4".
        assertTrue(alertText(), alertText().contains("page " + requiredPage));
        // The indicator jumps straight to that page, and fill then answers the emptied question
        // again.
        form.findViewById(id("indication" + requiredPage)).performClick();
        fill(form);
        toLastPage(form);
        ((EditText) form.findViewById(R.id.Issue)).setText("Forgotten");
        // An issue typed but not added blocks the save with the step alert, so nothing is stored
        // yet.
        save.performClick();
        assertEquals(dt.gStr(R.string.step_alert), alertText());
        assertEquals(0, count(model, null));
        // Clearing the unsaved step text lets the same save go through.
        byHandler(form, "clearDetails").performClick();
        save.performClick();
        // RcNSchoolCode comes from the geo dialog's HERE choice, and VisitDate is today's date as
        // the form sets it.
        assertEquals(1, count(model, "Status = 0 AND UserId = 1 AND RcNSchoolCode = '100001' AND VisitDate = '" + dt.dateTime.getSqlCurrentDate() + "'"));
        // The deadline typed as 15-Jan-2031 is stored as 2031-01-15, next to the implementer 1 and
        // follow-up 2 picked in addStep.
        assertEquals(1, count(steps, "Issue = 'Check attendance register' AND Implementer = 1 AND FollowupBy = 2 AND Deadline = '2031-01-15'"));
        // Every field that fill saw on screen must be stored with a value. stored() turns a null
        // field into "null", which is why that string is rejected.
        for (String name : answered)
            assertFalse(name, stored(name).isEmpty() || stored(name).equals("null"));
        // The required answer is kept so the test can confirm that reopening shows it and that
        // editing changes it.
        String answer = stored(required);

        // open it from the list again and change the answer
        list = startNext(form);
        // Saving returned to the list; row 0 is the only visit.
        row(list.findViewById(R.id.mRecylerView), 0).performClick();
        form = startNext(list);
        // Reopening an existing visit also starts with the geo dialog.
        chooseGeo();
        assertEquals(answer, shown(form.findViewById(id(required))));
        // The new answer differs from the first one fill chose, so the update can be told apart
        // from the original value.
        change(form.findViewById(id(required)));
        toLastPage(form);
        form.findViewById(R.id.mSaveMaster).performClick();
        // Saving over an existing visit asks for confirmation before it writes.
        assertEquals(dt.gStr(R.string.update_warning_message), alertText());
        confirm();
        assertNotEquals(answer, stored(required));
        // The edit updated the same row instead of adding one, and the visit stays unsynced.
        assertEquals(1, count(model, "Status = 0"));
        // The step saved the first time is not duplicated by the update.
        assertEquals(1, count(steps, null));

        // once synced it opens read-only
        new Repository<>(app, newInstance(model)).executeSql("UPDATE " + table + " SET Status = 1, ServerRecordId = 9");
        // The row was marked synced straight in SQL, so reopening it must show the saved visit as
        // read-only.
        list = startNext(form);
        row(list.findViewById(R.id.mRecylerView), 0).performClick();
        form = startNext(list);
        View answerView = form.findViewById(id(required));
        // For a radio group, its first button is checked rather than the group itself.
        assertFalse((answerView instanceof RadioGroup ? ((RadioGroup) answerView).getChildAt(0) : answerView).isEnabled());
        // The step editor is disabled as well once the visit is synced.
        assertFalse(form.findViewById(R.id.Issue).isEnabled());
    }

    // Job 13: the family's tile on the Sync tab uploads its unsynced visits with their steps.
    @Test
    public void uploadFromSyncTab() throws Exception {
        // Only this visit is unsynced, so the family's tile should count exactly 1.
        store(visit(1, "2024-04-01", 1, false, HERE));
        store(visit(2, "2024-04-02", 1, true, HERE));
        // WorkManager is set up for the test before MainActivity starts, and the tile's upload
        // runs through it.
        SessionSupport.initWorkManager();
        Activity main = start(MainActivity.class, "0");
        RecyclerView tiles = main.findViewById(R.id.mRecyclerViewSync);
        View tile = tile(tiles);
        assertEquals("1", text(tile, R.id.ItemDataCount));
        tile.performClick();
        // The tile's count dropping to "0" is taken as the sign that the upload has finished.
        SessionSupport.waitFor(() -> "0".equals(text(tile(tiles), R.id.ItemDataCount)));
        assertEquals(1, count(model, "UUID = 'visit-1' AND Status = 1 AND ServerRecordId > 0"));
        // Visit 2's step was already synced, and visit 1's step is now synced too, which makes
        // two.
        assertEquals(2, count(steps, "Status = 1"));
        // Reading visit-1 back from the server shows that the upload carried its step, "Step 1",
        // along with the visit.
        ApiResponse held = ApiMaster.call("fetch/", table, Collections.singletonMap("UUID", "visit-1"), 1, 0, 0);
        assertEquals(1, held.getApiPacket().getPacketList().size());
        assertTrue(held.getApiPacket().getPacketList().get(0).toString().contains("Step 1"));
        RecyclerView rows = start(listClass, "").findViewById(R.id.mRecylerView);
        // Newest first puts 2 Apr at row 0, so row 1 is the uploaded visit of 1 Apr, which now
        // shows a server record id.
        assertNotEquals("0", text(row(rows, 1), R.id.ServerRecordId));
    }

    // ---- records

    private Object visit(int n, String date, int userId, boolean synced, String[] geo) {
        // Fields are set by name through public-field reflection. A synced visit gets server id
        // 100 + n (visit 24 gives 124), and an unsynced one gets 0.
        Object visit = newInstance(model);
        set(visit, "UUID", "visit-" + n);
        set(visit, "VisitDate", date);
        set(visit, "UserId", userId);
        set(visit, "Status", synced ? 1 : 0);
        set(visit, "ServerRecordId", synced ? 100L + n : 0L);
        for (int i = 0; i < GEO.length; i++)
            set(visit, GEO[i], geo[i]);
        // Each visit carries exactly one step, with the same sync status as its visit.
        Object step = newInstance(steps);
        set(step, "Issue", "Step " + n);
        set(step, "UUID", "step-" + n);
        set(step, "Status", synced ? 1 : 0);
        set(visit, table + "Steps", Collections.singletonList(step));
        // The visit holds its step in the list field named after the table plus "Steps", which
        // store() reads back.
        return visit;
    }

    // A visit already on this device, with its step.
    @SuppressWarnings("unchecked")
    private void store(Object visit) {
        // The steps list field is passed to addExcludeFields, and the step is then added on its
        // own through the steps repository.
        Repository<Object> repo = new Repository<>(app, newInstance(model));
        repo.addExcludeFields(table + "Steps");
        // add returns the new row id as text. That id, parsed to a long, becomes the step's
        // RecordId link to its visit.
        String id = repo.add(visit);
        Object step = ReflectionHelpers.getField(visit, table + "Steps");
        step = ((List<Object>) step).get(0);
        set(step, "RecordId", Long.parseLong(id));
        new Repository<>(app, newInstance(steps)).add(step);
    }

    // A visit another device uploaded.
    private void upload(Object visit) {
        // The visit goes to the back end through the sync call, as if another device had uploaded
        // it, and the call must report success.
        assertTrue(ApiMaster.call("sync/", table, visit, 2, 0, 0).isSuccess());
    }

    private int count(Class<?> type, String where) {
        // A null where clause is what the callers pass to count every row.
        return new Repository<>(app, newInstance(type)).getDataCount(where, null);
    }

    // The stored value of a field of the one visit.
    private String stored(String field) {
        // This reads every visit as an array of the model type and takes element 0, so it expects
        // exactly one stored visit.
        Object rows = new Repository<>(app, newInstance(model)).get("", (String[]) null, Array.newInstance(model, 0).getClass());
        // The cast to Object makes the call bind to String.valueOf(Object), not to a char[]
        // overload inferred from getField's generic return. A null field becomes "null".
        return String.valueOf((Object) ReflectionHelpers.getField(Array.get(rows, 0), field));
    }

    private static Object newInstance(Class<?> type) {
        try {
            // A failure is rethrown as an AssertionError, so it fails the test without the helpers
            // declaring checked exceptions.
            return type.newInstance();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void set(Object target, String field, Object value) {
        try {
            // getField only finds public fields, so the model's answer fields must be public. A
            // missing one fails with the field name.
            target.getClass().getField(field).set(target, value);
        } catch (Exception e) {
            throw new AssertionError(field, e);
        }
    }

    // ---- screens

    private static Activity start(Class<? extends Activity> type, String key) {
        // Every screen gets a "key" extra: empty for the lists and "0" for MainActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("key", key);
        // setup() takes the activity through create, start, resume and visible before it is
        // returned.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    // Starts the screen the activity asked for, with its intent.
    @SuppressWarnings("unchecked")
    private static Activity startNext(Activity from) throws Exception {
        // getNextStartedActivity also removes the intent from the queue, so each started screen
        // can be taken only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    // Runs what the screen posted, drawing frames included.
    private static void idle() {
        // Moving the paused main looper on by 20 ms runs the tasks due in that time, including
        // drawing frames, so views and dialogs are laid out before they are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static View row(RecyclerView rows, int position) {
        // Scrolling and idling bring the position on screen. The exact measure and layout with the
        // current size then bind its holder. If the position still has no holder,
        // findViewHolderForAdapterPosition returns null and the dereference fails the test.
        rows.scrollToPosition(position);
        idle();
        rows.measure(View.MeasureSpec.makeMeasureSpec(rows.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rows.getHeight(), View.MeasureSpec.EXACTLY));
        rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom());
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    // This family's tile on the Sync tab.
    private View tile(RecyclerView tiles) {
        // Tiles are matched by their shown title against the family's title string, because their
        // order is not fixed by the test.
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++)
            if (text(row(tiles, i), R.id.ItemTitle).equals(dt.gStr(title)))
                return row(tiles, i);
        throw new AssertionError("no tile " + dt.gStr(title));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String alertText() {
        // The idle lets a dialog that was posted but not yet shown become the latest dialog before
        // its message is read.
        idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private int id(String name) {
        // getIdentifier returns 0 for a name with no view id. fill() relies on this to skip model
        // fields that have no view.
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    private static String value(View spinner) {
        // valueText is the stored value of an entry, not its label; the tests compare against it
        // everywhere.
        return ((SpinnerValue) ((Spinner) spinner).getSelectedItem()).valueText;
    }

    // Picks the entry with this value; the spinner's listeners run as on a real choice.
    private static void select(View root, int id, String value) {
        // The entry is found by its stored value rather than by position; for example, "2" in
        // FollowupBy picks the field officer wherever that entry sits.
        Spinner spinner = root.findViewById(id);
        for (int i = 0; i < spinner.getCount(); i++)
            if (((SpinnerValue) spinner.getItemAtPosition(i)).valueText.equals(value)) {
                spinner.setSelection(i);
                // Idling after the choice lets the spinner's selection listener run before the
                // next lookup.
                idle();
                return;
            }
        throw new AssertionError("no " + value + " in " + root.getResources().getResourceEntryName(id));
    }

    // The geo dialog: district, upazila, union, village and centre of HERE.
    private static void chooseGeo() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] ids = {R.id.DistrictCode, R.id.UpazilaCode, R.id.UnionCode, R.id.VillageCode, R.id.RcNSchoolCode};
        // The spinners are picked from district down to centre, with an idle after each one, so
        // every listener has run before the next spinner is searched.
        for (int i = 0; i < ids.length; i++)
            select(dialog.getWindow().getDecorView(), ids[i], HERE[i]);
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    // The save button turns the pages up to the last, where the steps are.
    private static void toLastPage(Activity form) {
        IndicatorManager stepper = ((BaseActivity<?>) form).dt.stepper;
        // The cap of ten clicks stops the loop if a page does not turn, and the assertion below
        // then fails.
        for (int i = 0; i < 10 && stepper.getCurrentPageNo() < stepper.getTotalPageNo(); i++) {
            form.findViewById(R.id.mSaveMaster).performClick();
            idle();
        }
        assertEquals(stepper.getTotalPageNo(), stepper.getCurrentPageNo());
    }

    // Answers each page, leaving the required answer empty, and turns to the next up to the last.
    private void fillPages(Activity form) {
        IndicatorManager stepper = ((BaseActivity<?>) form).dt.stepper;
        // Pages are numbered from 1 and capped at nine turns. For BE2, Q24 is answered by fill and
        // then cleared on page 4, so the last save later reports that page.
        for (int page = 1; page < 10; page++) {
            fill(form);
            if (page == requiredPage)
                clear(form, required);
            if (stepper.getCurrentPageNo() == stepper.getTotalPageNo())
                return;
            form.findViewById(R.id.mSaveMaster).performClick();
            idle();
            // Each save click must turn exactly one page while the required answer is still empty.
            assertEquals(page + 1, stepper.getCurrentPageNo());
        }
    }

    // Types an issue for the supervisor, followed up by the field officer, and adds it.
    private static void addStep(Activity form, String issue) {
        View root = form.getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.Issue)).setText(issue);
        // Component, designation and person are picked in that order for both roles. This gives
        // implementer 1 and follow-up 2, which the saved-step query expects.
        select(root, R.id.ImplementerComponentId, "1");
        select(root, R.id.ImplementerDesignationId, "1");
        select(root, R.id.Implementer, "1");
        select(root, R.id.FollowupByComponentId, "1");
        select(root, R.id.FollowupByDesignationId, "2");
        select(root, R.id.FollowupBy, "2");
        ((EditText) form.findViewById(R.id.Deadline)).setText("15-Jan-2031");
        form.findViewById(R.id.mSaveDetails).performClick();
        idle();
    }

    /**
     * Answers every empty question of the record on the page shown: spinners, radio groups and
     * check lists take their first answer, then empty enabled boxes get a date, a time, a number
     * or a word.
     */
    private void fill(Activity form) {
        // Pass 0 answers the choice views first, whose listeners may show or enable more boxes.
        // Pass 1 then fills the text boxes, and isShown is checked again on each pass. A field is
        // recorded in answered only if its view is shown.
        for (int pass = 0; pass < 2; pass++)
            for (Field field : model.getDeclaredFields()) {
                int id = id(field.getName());
                View view = id == 0 ? null : form.findViewById(id);
                if (view == null || !view.isShown())
                    continue;
                answered.add(field.getName());
                // A check list is a RecyclerView whose rows are CheckBoxes; clicking the first row
                // ticks it only when it is still unticked.
                if (pass == 0 && view instanceof RecyclerView && !((CheckBox) row((RecyclerView) view, 0)).isChecked())
                    row((RecyclerView) view, 0).performClick();
                else if (pass == 0 && view instanceof Spinner && view.isEnabled() && ((Spinner) view).getSelectedItemPosition() <= 0) {
                    assertTrue(field.getName() + " has no answers", ((Spinner) view).getCount() > 1);
                    ((Spinner) view).setSelection(1);
                } else if (pass == 0 && view instanceof RadioGroup && ((RadioGroup) view).getCheckedRadioButtonId() == -1)
                    ((RadioGroup) view).check(((RadioGroup) view).getChildAt(0).getId());
                else if (pass == 1 && view instanceof EditText && view.isEnabled() && ((EditText) view).getText().length() == 0)
                    ((EditText) view).setText(field.getName().contains("Date") ? "10-Jan-2024"
                            : field.getName().contains("Time") ? "10:30 AM"
                            : field.getType() == String.class ? "ok" : "3");
                // Idling after each field lets any listener it triggers run before the next field
                // is looked at.
                idle();
            }
    }

    private static void clear(Activity form, String name) {
        // The view is looked up by the field's name, as in fill, and emptied in the way that fits
        // its type.
        View view = form.findViewById(form.getResources().getIdentifier(name, "id", form.getPackageName()));
        if (view instanceof Spinner)
            ((Spinner) view).setSelection(0);
        else if (view instanceof RadioGroup)
            ((RadioGroup) view).clearCheck();
        else
            ((EditText) view).setText("");
        idle();
    }

    // Another answer than the one shown.
    private static void change(View view) {
        // The new answer always differs from what fill picked: spinner position 2 instead of 1,
        // the second radio button instead of the first, and text with "1" added, so "ok" becomes
        // "ok1".
        if (view instanceof Spinner)
            ((Spinner) view).setSelection(2);
        else if (view instanceof RadioGroup)
            ((RadioGroup) view).check(((RadioGroup) view).getChildAt(1).getId());
        else
            ((EditText) view).setText(((EditText) view).getText() + "1");
        idle();
    }

    // The answer as the record stores it.
    private static String shown(View view) {
        // For a spinner and a text box, the shown value is what the record stores.
        if (view instanceof Spinner)
            return value(view);
        // For a radio group, the checked button's hint is returned rather than its label, and that
        // hint is compared with the stored value.
        if (view instanceof RadioGroup)
            return String.valueOf(((TextView) view.findViewById(((RadioGroup) view).getCheckedRadioButtonId())).getHint());
        return ((EditText) view).getText().toString();
    }

    /**
     * The view whose android:onClick names the handler.
     */
    private static View byHandler(Activity activity, String handler) {
        // The search starts at the window's decor view, so every view on the screen is covered.
        View view = byHandler(activity.getWindow().getDecorView(), handler);
        if (view == null)
            throw new AssertionError("no view calls " + handler);
        return view;
    }

    private static View byHandler(View view, String handler) {
        // An android:onClick attribute gives the view a listener of the private framework class
        // DeclaredOnClickListener, which holds the method name. Both are reached through
        // reflection on View's private fields.
        Object info = ReflectionHelpers.getField(view, "mListenerInfo");
        Object listener = info == null ? null : ReflectionHelpers.getField(info, "mOnClickListener");
        if (listener != null && listener.getClass().getSimpleName().equals("DeclaredOnClickListener")
                && handler.equals(ReflectionHelpers.getField(listener, "mMethodName")))
            return view;
        // The search goes depth-first in child order and returns the first matching view it finds.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byHandler(((ViewGroup) view).getChildAt(i), handler);
                if (found != null)
                    return found;
            }
        return null;
    }
}
