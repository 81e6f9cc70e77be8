/*
 * Runs the same four checklist scenarios for each of fifteen families, finding each family's list
 * activity, form activity, model and steps model by reflection from its parameter row. Before each
 * test, setUp writes a back-end data file that holds one uploaded visit with one step for the
 * family's table. It then serves that file, points ApiMaster at it through a system property,
 * writes login prefs and downloads the geo and centre tables through DataFetchServiceNew. The
 * tests then act only through the screens and Repository. Helpers walk view trees and rely on
 * resource entry names matching model field names and "partN" page containers.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import base.library.droidTool.activities.BaseActivity;
import base.library.droidTool.api.ApiMaster;
import base.library.droidTool.database.Repository;
import base.library.droidTool.services.DataFetchServiceNew;
import standin.backend.BackEndServer;
import syvinex.supervisory.savethechildren.bangladesh.AppTestSupport;
import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.SessionSupport;
import syvinex.supervisory.savethechildren.bangladesh.activities.onboarding.MainActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.settings.SettingsActivity;
import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseDetails;
import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The four jobs of the AD, MNCHN, ECCD, SHN and CBHE checklist families, run for each family
 * through its own list and form screens, the Sync tab and the stand-in back end.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ChecklistPart2Test {

    /**
     * Package prefix from which the constructor builds every activity and model class name.
     */
    private static final String APP = "syvinex.supervisory.savethechildren.bangladesh.";
    // The step form fields, filled by the tests themselves, and the later follow-up date: not for the page filler.
    private static final List<String> STEP_FIELDS = Arrays.asList("ActualImplementationDate", "Issue", "IssueRemarks", "Deadline", "Implementer",
            "ImplementerDesignationId", "ImplementerComponentId", "FollowupBy", "FollowupByDesignationId", "FollowupByComponentId");
    /**
     * Codes in order from district down to centre. visit() and setGeoPrefs() use this same order,
     * and the form test expects pickGeo's first real entry in each spinner to yield these codes.
     */
    private static final String[] GEO = {"26", "2601", "260101", "26010101", "100001"};

    // family, activity/model package suffix, list activity prefix, form activity prefix, a required answer
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> families() {
        // Example: the "AD2" row gives the table MCheckListAD2, the list class
        // ad_2.MCheckListAd2ListActivity and the form ad_2.MCheckListAD2Activity. A null form
        // prefix means the form shares the list prefix, as MNCHN1 does with
        // MChecklistMNCHN1Activity.
        return Arrays.asList(new Object[][]{
                {"AD", "ad", "MCheckListAd", "MCheckListAD", "Q1"}, {"AD2", "ad_2", "MCheckListAd2", "MCheckListAD2", "Q1"},
                {"MNCHN1", "mnchn_1", "MChecklistMNCHN1", null, "Q1"}, {"MNCHN2", "mnchn_2", "MChecklistMNCHN2", null, "Q1"},
                {"MNCHN3", "mnchn_3", "MCheckListMNCHN3", null, "Q1"}, {"MNCHN4", "mnchn_4", "MCheckListMNCHN4", null, "Q1"},
                {"MNCHN5", "mnchn_5", "MCheckListMNCHN5", null, "Q1"}, {"MNCHN6", "mnchn_6", "MCheckListMNCHN6", null, "Q1"},
                {"ECCD1", "eccd_1", "MChecklistECCD1", null, "Q1"}, {"ECCD2", "eccd_2", "MCheckListECCD2", null, "Q1"},
                {"ECCD3", "eccd_3", "MCheckListECCD3", null, "Q1"}, {"ECCD4", "eccd_4", "MCheckListECCD4", null, "Q1"},
                {"SHN1", "shn_1", "MChecklistSHN1", null, "Q1"}, {"SHN2", "shn_2", "MChecklistSHN2", null, "Q1"},
                {"CBHE", "cbhe", "MCheckListCBHE", null, "Q15"}});
    }

    /**
     * Table name, also used as the pref key the download waits on and as the key under which setUp
     * puts the visit into the back-end data.
     */
    private final String table;
    private final Class<? extends Activity> listClass;
    private final Class<? extends Activity> formClass;
    private final Class<?> modelClass;
    private final Class<?> stepsClass;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The preference file the app reads login state from; download() and settle() poll booleans in
     * it that are keyed by table name.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("ScibdPrefSjMc", 0);
    /**
     * A new server is started for each test in setUp and stopped in tearDown.
     */
    private BackEndServer server;
    // A required answer the form filler leaves empty at first.
    private String required;

    /**
     * Class.forName fails in the constructor when a family's naming breaks the pattern, so a bad
     * row fails before any test runs.
     */
    @SuppressWarnings("unchecked")
    public ChecklistPart2Test(String family, String pkg, String listPrefix, String formPrefix, String required) throws Exception {
        this.required = required;
        // The table name always takes the "MCheckList" casing, while list prefixes vary
        // ("MChecklist" for some families), which is why the prefix is a separate column.
        table = "MCheckList" + family;
        String activities = APP + "activities.checklist." + pkg + ".";
        listClass = (Class<? extends Activity>) Class.forName(activities + listPrefix + "ListActivity");
        formClass = (Class<? extends Activity>) Class.forName(activities + (formPrefix == null ? listPrefix : formPrefix) + "Activity");
        modelClass = Class.forName(APP + "models.checklist.checklist_" + pkg + "." + table);
        // The steps model is the model's name plus "Steps"; the same suffix names the nested list
        // key in setUp and the excluded field in repo().
        stepsClass = Class.forName(modelClass.getName() + "Steps");
    }

    @Before
    public void setUp() throws Exception {
        // The back end also holds one visit of this family, with a step, uploaded by a colleague.
        Map<String, Object> data;
        // The shared data file is read relative to the working directory, and only a temporary
        // copy is changed below.
        try (Reader reader = new FileReader("stubs/backend-data.json")) {
            data = new Gson().fromJson(reader, new TypeToken<Map<String, Object>>() {
            }.getType());
        }
        // UserId 2 makes the visit a colleague's. Its step points at users 2 and 1, which the
        // downloaded User table must contain.
        Map<String, Object> step = map("UUID", "s-1", "Issue", "Fix the register", "Implementer", 2, "FollowupBy", 1,
                "Deadline", "2024-02-01", "Status", 1, "RecordId", 0);
        data.put(table, Arrays.asList(map("UUID", "v-1", "VisitDate", "2024-01-20", "UserId", 2, "Status", 1,
                "ServerRecordId", 0, "RecordId", 0, "DistrictCode", "26", table + "Steps", Arrays.asList(step))));
        // A temporary copy lets each family's run add its own table without touching the shared
        // stubs file, and deleteOnExit removes it afterwards.
        File file = File.createTempFile("backend", ".json");
        file.deleteOnExit();
        try (Writer writer = new FileWriter(file)) {
            new Gson().toJson(data, writer);
        }
        // Port 0 lets the server take a free port, and url() reports the one it chose.
        server = BackEndServer.start(0, file.toPath());
        // This must be set before any app code builds a request, since the app takes its base URL
        // from this property.
        System.setProperty(ApiMaster.BASE_URL_PROPERTY, server.url());
        // Precondition: logged in as the supervisor, language chosen, geo and centres downloaded.
        prefs.edit().putBoolean("Login", true).putBoolean("UserGeo", true).putInt("UserId", 1)
                .putString("userFullName", "Sample Supervisor").putString("userDesignation", "Supervisor")
                .putString("userGeoType", "1").putString("Language", "en").commit();
        // Each download blocks until its pref flag is set, so the geo and centre tables are stored
        // before the test body runs.
        download("UserGeo");
        download("RcNSchool");
    }

    @After
    public void tearDown() {
        // Stopping the server frees its port before the next parameter row starts a new one.
        server.stop();
    }

    // Job 10: newest first, paging on scroll, search by date, filter, swipe-delete, a row opens the visit.
    @Test
    public void listSearchesFiltersPagesDeletesAndOpens() throws Exception {
        setGeoPrefs();
        Repository<Object> repo = repo(modelClass);
        // Twenty-five visits, one per day; the one on day 24 belongs to user 2, visit() marks day
        // 25 as synced, and each visit gets one step under the record id that add returns.
        for (int day = 1; day <= 25; day++) {
            BaseModel visit = visit(day);
            visit.UserId = day == 24 ? 2 : 1;
            addStep(repo.add(visit));
        }
        Activity list = Robolectric.buildActivity(listClass).setup().get();
        RecyclerView rv = list.findViewById(R.id.mRecylerView);
        idle();
        // The first page holds 20 rows, newest first; scrolling far down loads the other 5, so the
        // last row is day 1.
        assertEquals(20, rv.getAdapter().getItemCount());
        assertEquals("2024-01-25", rowText(rv, 0, R.id.VisitDate));
        rv.scrollBy(0, 100000);
        idle();
        assertEquals(25, rv.getAdapter().getItemCount());
        assertEquals("2024-01-01", rowText(rv, 24, R.id.VisitDate));

        // search by visit date, then refresh
        ((EditText) list.findViewById(R.id.SearchDate)).setText("05-Jan-2024");
        list.findViewById(R.id.searchButton).performClick();
        idle();
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("2024-01-05", rowText(rv, 0, R.id.VisitDate));
        // a download finishing during the search reloads the whole list, and paging goes on
        // without the search
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("FetchData").putExtra("TableName", modelClass.getSimpleName())
                .putExtra("IsSuccess", true).putExtra("Message", "Success"));
        idle();
        assertEquals(20, rv.getAdapter().getItemCount());
        rv.scrollBy(0, 100000);
        idle();
        assertEquals(25, rv.getAdapter().getItemCount());
        list.findViewById(R.id.refreshButton).performClick();
        idle();
        assertEquals(20, rv.getAdapter().getItemCount());

        // filter: date range 22nd-25th, not synced, mine (the 25th is synced, the 24th another user's)
        list.findViewById(R.id.filterButton).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.SessionDateFrom)).setText("22-Jan-2024");
        ((EditText) sheet.findViewById(R.id.SessionDateTo)).setText("25-Jan-2024");
        ((CheckBox) sheet.findViewById(R.id.isNotSynced)).setChecked(true);
        ((RadioButton) sheet.findViewById(R.id.myData)).setChecked(true);
        sheet.findViewById(R.id.searchButton).performClick();
        idle();
        // Days 22 to 25 give four visits; "not synced" removes the 25th and "mine" removes the
        // 24th, which leaves the 23rd and 22nd, newest first.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("2024-01-23", rowText(rv, 0, R.id.VisitDate));

        // swipe-delete: the synced visit stays, an unsynced one goes with its steps
        list.findViewById(R.id.refreshButton).performClick();
        idle();
        // After the refresh, row 0 is the synced 25th and row 1 is the 24th. Only the 24th is
        // removed, with its step, leaving 24 visits and 24 steps, and the 23rd moves up to row 1.
        rowView(rv, 0).findViewById(R.id.deleteRec).performClick();
        rowView(rv, 1).findViewById(R.id.deleteRec).performClick();
        idle();
        assertEquals(24, repo.getAllDataCount());
        assertEquals(24, repo(stepsClass).getAllDataCount());
        assertEquals("2024-01-25", rowText(rv, 0, R.id.VisitDate));
        assertEquals("2024-01-23", rowText(rv, 1, R.id.VisitDate));

        // A row opens the form class, with the visit's RecordId passed as a string in the "key"
        // extra.
        rowView(rv, 1).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(formClass.getName(), open.getComponent().getClassName());
        assertEquals(String.valueOf(recordIdOf(repo, "2024-01-23")), open.getStringExtra("key"));
    }

    // Job 11: refused until users, designations and components are there, then the family's visits come down.
    @Test
    public void downloadNeedsSettingsThenStoresTheVisits() throws Exception {
        Activity list = Robolectric.buildActivity(listClass).setup().get();
        // With no users, designations or components stored, the download action only warns; the
        // positive button sends the user to SettingsActivity.
        shadowOf(list).clickMenuItem(R.id.action_download);
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.settings_DownloadColleagueInfo), message(warning));
        warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(SettingsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        downloadSettings();
        shadowOf(list).clickMenuItem(R.id.action_download);
        Repository<Object> repo = repo(modelClass);
        // The visit download is finished once the pref keyed by this table turns true.
        settle(() -> prefs.getBoolean(table, false));
        // The only stored visit is the back end's: it arrives with status 1, a server id and its
        // one step, and the list shows the 20th.
        BaseModel visit = (BaseModel) ((Object[]) repo.getAll("", arrayOf(modelClass)))[0];
        assertEquals(1, visit.Status);
        assertTrue((long) field(visit, "ServerRecordId") > 0);
        assertEquals(1, repo(stepsClass).getAllDataCount());
        RecyclerView rv = list.findViewById(R.id.mRecylerView);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("2024-01-20", rowText(rv, 0, R.id.VisitDate));
    }

    // Job 12: geo, pages, questions, steps (add, edit, remove, cascade), validation, save; edit again; synced is read-only.
    @Test
    public void fillSaveEditAndSyncedReadOnly() throws Exception {
        downloadSettings();
        // Sets the same flag download() waits on, as if this family's visits were already
        // downloaded, before the list opens.
        prefs.edit().putBoolean(table, true).commit();
        Activity list = Robolectric.buildActivity(listClass).setup().get();
        // The floating action button starts the form, and the form is built from the intent it
        // started.
        clickFab(list.getWindow().getDecorView());
        BaseActivity<?> form = (BaseActivity<?>) Robolectric.buildActivity(formClass, shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
        // A new form opens with the geo dialog first, and it must be answered before the pages are
        // filled.
        pickGeo((AlertDialog) ShadowDialog.getLatestDialog());

        // The date answers are collected before filling, so that the same list drives the date
        // checks after the save and after the edit.
        int pages = form.dt.stepper.getTotalPageNo();
        List<String> dates = dateAnswers(form.findViewById(R.id.child_container), new ArrayList<>());
        // mSaveMaster moves on one page at a time, and the page number is checked after each move;
        // the last page is filled but not saved here.
        for (int p = 1; p <= pages; p++) {
            fillPage(form, p);
            if (p < pages) {
                form.findViewById(R.id.mSaveMaster).performClick();
                idle();
                assertEquals(p + 1, form.dt.stepper.getCurrentPageNo());
            }
        }
        // VisitDate is left out because the saved value is expected to be the current date.
        for (String date : dates) {
            if (!date.equals("VisitDate"))
                setText(form, id(date), "10-Jan-2024");
        }
        // a mistake the form checks: a required answer left empty sends the user back to its page
        form.findViewById(R.id.mSaveMaster).performClick();
        idle();
        // pageOf climbs to the enclosing "partN" container; for a required Q1 inside part2 the
        // message reads "Go to page 2 ...".
        int page = pageOf(form.findViewById(id(required)));
        assertEquals("Go to page " + page + " and fill up the required fields.", message((AlertDialog) ShadowDialog.getLatestDialog()));
        assertEquals(0, repo(modelClass).getAllDataCount());
        // The "indicationN" view jumps straight to page N.
        form.findViewById(id("indication" + page)).performClick();
        idle();
        assertEquals(page, form.dt.stepper.getCurrentPageNo());
        // Clearing required lets fill() answer that question this time.
        required = null;
        fillPage(form, page);
        // Saving once per remaining page walks forward to the last page, where the step fields
        // are.
        for (; page < pages; page++) {
            form.findViewById(R.id.mSaveMaster).performClick();
            idle();
        }

        // a step: cascade component -> designation -> user
        setText(form, R.id.Issue, "Register missing");
        select(form, R.id.ImplementerComponentId, "1");
        assertEquals(3, ((Spinner) form.findViewById(R.id.ImplementerDesignationId)).getCount());
        select(form, R.id.ImplementerDesignationId, "2");
        assertEquals(2, ((Spinner) form.findViewById(R.id.Implementer)).getCount());
        select(form, R.id.Implementer, "2");
        select(form, R.id.FollowupByComponentId, "1");
        select(form, R.id.FollowupByDesignationId, "1");
        select(form, R.id.FollowupBy, "1");
        setText(form, R.id.Deadline, "01-Feb-2024");
        // the harmless mistake: saving with the step typed but not added
        form.findViewById(R.id.mSaveMaster).performClick();
        idle();
        assertEquals(app.getString(R.string.step_alert), message((AlertDialog) ShadowDialog.getLatestDialog()));
        assertEquals(0, repo(modelClass).getAllDataCount());

        RecyclerView steps = form.findViewById(R.id.mRecyclerView);
        // mSaveDetails adds the typed step to the step list.
        form.findViewById(R.id.mSaveDetails).performClick();
        idle();
        assertEquals(1, steps.getAdapter().getItemCount());
        // edit the step, then add a second one and remove it again
        rowView(steps, 0).performClick();
        idle();
        assertEquals("Register missing", text(form, R.id.Issue));
        assertEquals("2", value(form, R.id.Implementer));
        setText(form, R.id.Issue, "Register torn");
        form.findViewById(R.id.mSaveDetails).performClick();
        idle();
        setText(form, R.id.Issue, "Extra");
        select(form, R.id.ImplementerComponentId, "1");
        select(form, R.id.ImplementerDesignationId, "1");
        select(form, R.id.Implementer, "1");
        select(form, R.id.FollowupByComponentId, "1");
        select(form, R.id.FollowupByDesignationId, "1");
        select(form, R.id.FollowupBy, "1");
        setText(form, R.id.Deadline, "02-Feb-2024");
        form.findViewById(R.id.mSaveDetails).performClick();
        idle();
        assertEquals(2, steps.getAdapter().getItemCount());
        rowView(steps, 1).findViewById(R.id.deleteRec).performClick();
        idle();
        assertEquals(1, steps.getAdapter().getItemCount());

        // The final save returns to the list. The saved visit carries the GEO codes chosen through
        // pickGeo, UserId 1 from prefs, and dates in yyyy-MM-dd form.
        form.findViewById(R.id.mSaveMaster).performClick();
        idle();
        assertEquals(listClass.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Repository<Object> repo = repo(modelClass);
        BaseModel saved = (BaseModel) ((Object[]) repo.getAll("", arrayOf(modelClass)))[0];
        assertEquals(GEO[4], saved.RcNSchoolCode);
        assertEquals(GEO[3], saved.VillageCode);
        assertEquals(1, saved.UserId);
        // Each other date answer was typed as the 10th in dd-MMM-yyyy and must come back in
        // yyyy-MM-dd form; VisitDate must equal dateSql().
        for (String date : dates)
            assertEquals(date, date.equals("VisitDate") ? dateSql() : "2024-01-10", field(saved, date));
        BaseDetails step = (BaseDetails) ((Object[]) repo(stepsClass).getAll("", arrayOf(stepsClass)))[0];
        assertEquals(1, repo(stepsClass).getAllDataCount());
        assertEquals("Register torn", step.Issue);
        assertEquals(2, step.Implementer);
        assertEquals(1, step.FollowupBy);
        assertEquals("2024-02-01", step.Deadline);

        // open it again from its id and change one answer
        long id = (long) field(saved, "RecordId");
        Intent open = new Intent(app, formClass).putExtra("key", String.valueOf(id));
        form = (BaseActivity<?>) Robolectric.buildActivity(formClass, open).setup().get();
        idle();
        dismissGeo();
        // Picks the first enabled plain-text answer on page 1 that maps to a String field of the
        // model.
        EditText answer = firstTextAnswer(form.findViewById(id("part1")));
        answer.setText("Changed");
        for (String date : dates)
            setText(form, id(date), "11-Jan-2024");
        // Paging to the last page and saving an existing visit first asks for confirmation with
        // update_warning_message.
        for (int p = 1; p < pages; p++) {
            form.findViewById(R.id.mSaveMaster).performClick();
            idle();
        }
        form.findViewById(R.id.mSaveMaster).performClick();
        idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.update_warning_message), message(confirm));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Object updated = ((Object[]) repo.getAll("", arrayOf(modelClass)))[0];
        assertEquals("Changed", field(updated, name(answer)));
        for (String date : dates)
            assertEquals(date, "2024-01-11", field(updated, date));
        // Saving the edit still leaves exactly one step, so reopening and saving again does not
        // duplicate steps.
        assertEquals(1, repo(stepsClass).getAllDataCount());

        // once uploaded it opens read-only
        repo.updateStatus("RecordId", String.valueOf(id), "ServerRecordId", 9);
        form = (BaseActivity<?>) Robolectric.buildActivity(formClass, open).setup().get();
        idle();
        dismissGeo();
        assertFalse(form.findViewById(answer.getId()).isEnabled());
    }

    // Jobs 13/14: the family's tile on the Sync tab uploads its unsynced visits; they come back with server ids.
    @Test
    public void uploadFromSyncTileMarksVisitsSynced() throws Exception {
        Repository<Object> repo = repo(modelClass);
        // Days 1 and 2 are both unsynced (only day 25 is marked synced), and each has one step, so
        // the tile should count 2.
        for (int day = 1; day <= 2; day++)
            addStep(repo.add(visit(day)));
        // A fresh WorkManager that runs its work inline on the calling thread lets the upload
        // finish inside settle().
        SessionSupport.initWorkManager();
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("key", "0")).setup().get();
        idle();
        RecyclerView tiles = main.findViewById(R.id.mRecyclerViewSync);
        int tile = tilePosition(tiles);
        // Clicking the tile uploads. The visits come back with status 1 and server ids, their
        // steps are synced too, and the tile's count drops to "0".
        assertEquals("2", rowText(tiles, tile, R.id.ItemDataCount));
        rowView(tiles, tile).performClick();
        settle(() -> repo.getNotSyncDataCount() == 0);
        for (Object visit : (Object[]) repo.getAll("", arrayOf(modelClass))) {
            assertEquals(1, ((BaseModel) visit).Status);
            assertTrue((long) field(visit, "ServerRecordId") > 0);
        }
        assertEquals(0, repo(stepsClass).getNotSyncDataCount());
        settle(() -> "0".equals(rowText(tiles, tilePosition(tiles), R.id.ItemDataCount)));
        // the list shows the newest visit with its server id
        Object newest = ((Object[]) repo.getAll(" ORDER BY RecordId DESC", arrayOf(modelClass)))[0];
        RecyclerView rows = Robolectric.buildActivity(listClass).setup().get().findViewById(R.id.mRecylerView);
        assertEquals(String.valueOf(field(newest, "ServerRecordId")), rowText(rows, 0, R.id.ServerRecordId));
    }

    // ---- helpers ----

    private BaseModel visit(int day) throws Exception {
        BaseModel visit = (BaseModel) modelClass.newInstance();
        field(visit, "VisitDate", String.format("2024-01-%02d", day));
        field(visit, "UUID", "visit-" + day);
        visit.DistrictCode = GEO[0];
        visit.UpazilaCode = GEO[1];
        visit.UnionCode = GEO[2];
        visit.VillageCode = GEO[3];
        visit.RcNSchoolCode = GEO[4];
        visit.UserId = 1;
        // Only day 25 is synced, with ServerRecordId 7; the filter and delete checks depend on
        // this.
        if (day == 25) {
            visit.Status = 1;
            field(visit, "ServerRecordId", 7L);
        }
        return visit;
    }

    /**
     * Takes the id string that Repository.add returned, so each step hangs under its own visit,
     * for example step-3 with "Issue 3" under record 3.
     */
    private void addStep(String recordId) throws Exception {
        BaseDetails step = (BaseDetails) stepsClass.newInstance();
        step.RecordId = Long.parseLong(recordId);
        step.UUID = "step-" + recordId;
        step.Issue = "Issue " + recordId;
        repo(stepsClass).add(step);
    }

    /**
     * Writes the GEO codes into the geo pref keys before the list is opened.
     */
    private void setGeoPrefs() {
        prefs.edit().putString("DistrictCode", GEO[0]).putString("UpazilaCode", GEO[1]).putString("UnionCode", GEO[2])
                .putString("VillageCode", GEO[3]).putString("RcNSchoolCode", GEO[4]).commit();
    }

    /**
     * Users, designations and components must be stored before the visit download is allowed and
     * before the step spinners can fill.
     */
    private void downloadSettings() {
        download("User");
        download("UserDesignation");
        download("Component");
    }

    // The download path of Settings: the fetch service stores the table through FetchPostHandler.
    private void download(String table) {
        // startService only queues the intent; settle() goes through AppTestSupport.idleUntil,
        // which creates and runs the queued service.
        app.startService(new Intent(app, DataFetchServiceNew.class).putExtra("TableName", table)
                .putExtra("PageSize", 0).putExtra("ItemName", table));
        // Blocks until the service has set the pref named after the table.
        settle(() -> prefs.getBoolean(table, false));
    }

    /**
     * Each round moves the looper clock on 500 ms before testing the condition, so delayed app
     * steps get to run; the 10-second limit comes from idleUntil.
     */
    private void settle(BooleanSupplier condition) {
        AppTestSupport.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return condition.getAsBoolean();
        });
    }

    /**
     * Moves the main looper 200 ms so posted and short-delayed work runs; it does not wait for any
     * condition.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /**
     * Sets position 1 in each spinner from district down, idling after each so that work the app
     * posts on a selection runs before the next spinner is set.
     */
    private void pickGeo(AlertDialog dialog) {
        for (int id : new int[]{R.id.DistrictCode, R.id.UpazilaCode, R.id.UnionCode, R.id.VillageCode, R.id.RcNSchoolCode}) {
            ((Spinner) dialog.findViewById(id)).setSelection(1);
            idle();
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * A reopened form shows the geo dialog again, and its negative button closes it without
     * changes.
     */
    private void dismissGeo() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
    }

    // Answers every question shown on the page, as a user would, until nothing new appears.
    private void fillPage(Activity form, int page) {
        // Three passes, because an answer can show questions that the previous pass skipped while
        // they were hidden.
        View part = form.findViewById(id("part" + page));
        for (int pass = 0; pass < 3; pass++) {
            fill(part);
            idle();
        }
    }

    private void fill(View view) {
        // Hidden or disabled views, step fields and the held-back required answer are skipped. The
        // NO_ID check comes first because getResourceEntryName throws for a view without an id.
        if (!view.isShown() || !view.isEnabled() || (view.getId() != View.NO_ID
                && (STEP_FIELDS.contains(name(view)) || name(view).equals(required))))
            return;
        if (view instanceof Spinner) {
            Spinner spinner = (Spinner) view;
            // Position 0 counts as unanswered, and a spinner with only one entry is left as it is.
            if (spinner.getSelectedItemPosition() <= 0 && spinner.getCount() > 1)
                spinner.setSelection(1);
        } else if (view instanceof RadioGroup) {
            RadioGroup group = (RadioGroup) view;
            // Clicks buttons that have a hint until one becomes checked; buttons without a hint
            // are passed over.
            for (int i = 0; i < group.getChildCount() && group.getCheckedRadioButtonId() == -1; i++) {
                View child = group.getChildAt(i);
                if (child instanceof RadioButton && ((RadioButton) child).getHint() != null)
                    child.performClick();
            }
        } else if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            // A list made of CheckBoxes gets its first box ticked only when none is ticked yet.
            if (list.getChildCount() > 0 && list.getChildAt(0) instanceof CheckBox) {
                boolean any = false;
                for (int i = 0; i < list.getChildCount(); i++)
                    any |= ((CheckBox) list.getChildAt(i)).isChecked();
                if (!any)
                    list.getChildAt(0).performClick();
            }
        } else if (view instanceof EditText) {
            EditText edit = (EditText) view;
            // Only empty fields are filled, so values set earlier, or by the app, stay as they
            // are.
            if (edit.getText().length() == 0)
                edit.setText(answerFor(edit));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                fill(((ViewGroup) view).getChildAt(i));
        }
    }

    /**
     * Masking keeps only the input class, so a number field with extra flags still gets "1". The
     * date hint is checked first, so a date field whose id contains "Time" still gets a date.
     */
    private String answerFor(EditText edit) {
        if (app.getString(R.string.hint_date).equals(String.valueOf(edit.getHint())))
            return "10-Jan-2024";
        if (name(edit).contains("Time"))
            return "10:30 AM";
        if ((edit.getInputType() & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_NUMBER)
            return "1";
        return "Answer";
    }

    // The date answers of the visit (date pickers the filler fills).
    private List<String> dateAnswers(View view, List<String> names) {
        // Collects date-hinted fields that are not step fields and that name a String field on the
        // visit model.
        if (view instanceof EditText && app.getString(R.string.hint_date).equals(String.valueOf(((EditText) view).getHint()))
                && !STEP_FIELDS.contains(name(view)) && hasField(modelClass, name(view)))
            names.add(name(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                dateAnswers(((ViewGroup) view).getChildAt(i), names);
        }
        return names;
    }

    /**
     * Climbs through parents until it finds an id like "part3", and substring(4) then gives page
     * 3.
     */
    private int pageOf(View view) {
        for (View parent = view; ; parent = (View) parent.getParent()) {
            if (parent.getId() != View.NO_ID && name(parent).matches("part\\d+"))
                return Integer.parseInt(name(parent).substring(4));
        }
    }

    private EditText firstTextAnswer(View view) {
        // The input type must equal TYPE_CLASS_TEXT exactly, so text fields with extra flags are
        // passed over.
        if (view instanceof EditText && view.isEnabled() && ((EditText) view).getInputType() == InputType.TYPE_CLASS_TEXT
                && hasField(modelClass, name(view)))
            return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstTextAnswer(((ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    private void select(Activity form, int spinnerId, String value) {
        Spinner spinner = form.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            // Items are matched on valueText. If more than one item matches, the last one stays
            // selected, and the assertion confirms the selection took.
            if (spinner.getItemAtPosition(i) instanceof base.library.droidTool.model.SpinnerValue
                    && value.equals(((base.library.droidTool.model.SpinnerValue) spinner.getItemAtPosition(i)).valueText))
                spinner.setSelection(i);
        }
        idle();
        assertEquals(value, value(form, spinnerId));
    }

    private static String value(Activity form, int spinnerId) {
        return ((base.library.droidTool.model.SpinnerValue) ((Spinner) form.findViewById(spinnerId)).getSelectedItem()).valueText;
    }

    private static void setText(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private static String text(Activity form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the first floating action button found depth-first and stops there.
     */
    private static boolean clickFab(View view) {
        if (view instanceof com.google.android.material.floatingactionbutton.FloatingActionButton) {
            view.performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickFab(((ViewGroup) view).getChildAt(i)))
                    return true;
            }
        }
        return false;
    }

    /**
     * Each position is scrolled into view before reading it, because rowView can only read a row
     * that is bound on screen.
     */
    private int tilePosition(RecyclerView tiles) {
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            tiles.scrollToPosition(i);
            idle();
            if (rowText(tiles, i, R.id.ItemTitle).equals(app.getString(titleRes())))
                return i;
        }
        throw new AssertionError("no tile for " + table);
    }

    private int titleRes() {
        String pkg = modelClass.getPackage().getName();
        // The ten characters of "checklist_" are skipped, so "checklist_mnchn_3" gives "mnchn_3".
        // Plain "ad" maps to the "ad_1" title.
        String suffix = pkg.substring(pkg.lastIndexOf("checklist_") + 10);
        return app.getResources().getIdentifier("checklist_sub_title_" + (suffix.equals("ad") ? "ad_1" : suffix), "string", app.getPackageName());
    }

    private static View rowView(RecyclerView rv, int position) {
        // Scrolling and idling first make sure the holder exists; findViewHolderForAdapterPosition
        // returns null for a row that is not bound.
        rv.scrollToPosition(position);
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) rowView(rv, position).findViewById(id)).getText().toString();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Returns -1 when no visit has that date.
     */
    private long recordIdOf(Repository<Object> repo, String visitDate) throws Exception {
        for (Object visit : (Object[]) repo.getAll("", arrayOf(modelClass))) {
            if (visitDate.equals(field(visit, "VisitDate")))
                return (long) field(visit, "RecordId");
        }
        return -1;
    }

    /**
     * The current date in yyyy-MM-dd, with a US locale so the digits do not vary with the default
     * locale.
     */
    private String dateSql() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date());
    }

    /**
     * getIdentifier returns 0 for an unknown name.
     */
    private int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    private String name(View view) {
        return app.getResources().getResourceEntryName(view.getId());
    }

    @SuppressWarnings("unchecked")
    private Repository<Object> repo(Class<?> model) throws Exception {
        // The nested "<Model>Steps" field is excluded from what this repository handles; steps are
        // read through a repository of their own.
        Repository<Object> repo = new Repository<>(app, (Object) model.newInstance());
        repo.addExcludeFields(model.getSimpleName() + "Steps");
        return repo;
    }

    /**
     * Gives the array class, for example MCheckListAD[], that getAll is given so it can build its
     * result array.
     */
    private static Class<?> arrayOf(Class<?> type) {
        return java.lang.reflect.Array.newInstance(type, 0).getClass();
    }

    private static boolean hasField(Class<?> type, String name) {
        try {
            // True only for a public String field, so non-string answers are never taken as date
            // or text answers.
            return type.getField(name).getType() == String.class;
        } catch (NoSuchFieldException e) {
            return false;
        }
    }

    private static Object field(Object model, String name) throws Exception {
        return model.getClass().getField(name).get(model);
    }

    private static void field(Object model, String name, Object value) throws Exception {
        model.getClass().getField(name).set(model, value);
    }

    /**
     * Reads the arguments as key, value, key, value, and builds a HashMap from them.
     */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2)
            map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }
}
