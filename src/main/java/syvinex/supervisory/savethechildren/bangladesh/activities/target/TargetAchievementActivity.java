/*
 * Shows target-versus-achievement records from the local repository in a list, lets three radio
 * buttons narrow them, and refreshes them from the server for a chosen date range. onCreate sets
 * up the date fields and recycler, then loadRecord reads the stored rows into visitListArray and
 * hands them to the adapter through loadListView. A radio choice filters visitListArray by
 * intervention codes without touching the database, so each filter starts from the last loaded
 * set. The download menu item sends a TargetRequest with the stored UserId and both dates, and
 * insertTarget calls removeAll, stores the response rows and calls loadRecord again.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.target;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import base.library.droidTool.activities.BaseActivity;
import base.library.droidTool.adapters.LinkAdapter;
import base.library.droidTool.api.ApiResponse;
import base.library.droidTool.database.Repository;
import base.library.droidTool.dtlib.ApiCall;

import java.util.ArrayList;
import java.util.Arrays;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.activities.onboarding.MainActivity;
import syvinex.supervisory.savethechildren.bangladesh.models.target.TargetAchievement;
import syvinex.supervisory.savethechildren.bangladesh.models.target.TargetRequest;

public class TargetAchievementActivity extends BaseActivity<TargetAchievement> {

    /**
     * Taken from the list helper in InitRecycler and null before that, so loadListView must not
     * run before initUI.
     */
    LinkAdapter<TargetAchievement> recordListAdapter;
    /**
     * The unfiltered set of loaded records; loadRecord may swap in a new list here, and loadTarget
     * reads from it to build filtered views.
     */
    ArrayList<TargetAchievement> visitListArray = new ArrayList<>();
    Repository<TargetAchievement> repo = new Repository<>(TargetAchievementActivity.this, new TargetAchievement());
    RadioGroup radioGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_target_achivement);
        register(this, R.string.target);

        initUI();
        loadRecord();
    }

    private void initUI() {
        // The from-date field is filled from getCurrentMonth and the to-date field from
        // getCurrentDate; both are read back as text when the download item is pressed.
        dt.dateTime.datePicker(R.id.dateFrom, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentMonth(), R.string.hint_date);
        dt.dateTime.datePicker(R.id.dateTo, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        radioGroup = findViewById(R.id.radioGroupTA);
        InitRecycler();
    }

    private void InitRecycler() {
        // At this point visitListArray is still empty, so the no-record message is set before any
        // data is loaded.
        dt.ui.listView.itemList.showHideNoRecordMessage(dt.c, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.listView.itemList.set(dt.ui.recyclerView.getRes(R.id.mRecyclerView), visitListArray, R.layout.adapter_recycler_style_target, R.id.deleteRec, 1, 1, R.drawable.ic_action_ben);
        recordListAdapter = dt.ui.listView.itemList.adapter;
    }

    private void loadRecord() {
        // A reload shows the full unfiltered set, so the radio selection is cleared to match it.
        radioGroup.clearCheck();
        TargetAchievement[] visitLists = repo.getAll(" ", TargetAchievement[].class);
        // When the repository returns no rows the earlier list is kept, so a reload against an
        // empty table still shows the previous records.
        if (visitLists.length > 0) {
            visitListArray.clear();
            // A new list is assigned rather than filling the old one; the adapter only receives it
            // through setItems in loadListView.
            visitListArray = new ArrayList<>(Arrays.asList(visitLists));
        }
        loadListView(visitListArray);
    }

    private void loadListView(ArrayList<TargetAchievement> list) {
        dt.ui.listView.itemList.showHideNoRecordMessage(mContext, list, R.id.mRecyclerView, R.id.mNoDataMessage);
        // An empty list only updates the no-record message; the adapter keeps its previous items.
        if (list.size() > 0) {
            recordListAdapter.setItems(list);
            recordListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each button passes a fixed comma-separated set of intervention codes, and the filter runs
     * only when the clicked button is checked.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.healthTA:
                if (checked)
                    loadTarget("1,5,6");
                break;
            case R.id.educationTA:
                if (checked)
                    loadTarget("2,3");
                break;
            case R.id.otherTA:
                if (checked)
                    loadTarget("7,8,9,10");
                break;
        }
    }

    private void loadTarget(String interventions) {
        // With nothing loaded, a radio click changes nothing on screen.
        if (visitListArray.size() > 0) {
            ArrayList<TargetAchievement> list = new ArrayList<>();
            if (!TextUtils.isEmpty(interventions)) {
                // Example: "2,3" splits into "2" and "3"; a record whose intervention is "3"
                // matches the second part and is added once. A single code without a comma uses
                // the plain loop below.
                if (interventions.contains(",")) {
                    String[] part = interventions.split(",");
                    for (TargetAchievement so : visitListArray) {
                        for (String s : part) {
                            if (so.getIntervention().equals(s))
                                list.add(so);
                        }
                    }
                } else {
                    for (TargetAchievement so : visitListArray) {
                        if (so.getIntervention().equals(interventions))
                            list.add(so);
                    }
                }
            }
            // Only the adapter gets the filtered list while visitListArray stays whole, so
            // switching buttons always filters the full set.
            loadListView(list);
        }
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_download) {
            // Both fields are converted to the SQLite date form before the range check and the
            // request use them.
            String strStart = dt.dateTime.sqliteDateFromString(dt.ui.editText.get(R.id.dateFrom));
            String strEnd = dt.dateTime.sqliteDateFromString(dt.ui.editText.get(R.id.dateTo));

            boolean isValid = dt.dateTime.dateSmallerThanOrEqualAnotherDate(strEnd, strStart);
            // The request is sent only when the date check passes; otherwise the time_invalid
            // message shows and nothing is fetched.
            if (isValid) {
                dt.api.fetch(dt.gStr(R.string.fetch_fetching_text), dt.gStr(R.string.target_request),
                        "TargetAchievement", new TargetRequest(dt.pref.getInt("UserId"), strStart, strEnd, "1"), new ApiCall.onFetchCallListener() {
                            @Override
                            public void onHttpResponse(ApiResponse response) {
                                // The progress alert closes before the response is checked, so it
                                // closes on failure as well as success.
                                dt.alert.progress.dismiss();
                                insertTarget(response);
                            }
                        });
            } else
                dt.msgError(dt.gStr(R.string.time_invalid));

        }
    }

    private void insertTarget(ApiResponse response) {
        // A null response, an unsuccessful one, a null packet list and an empty packet list all
        // end in the same fetch_failed message and leave stored rows untouched.
        if (response != null) {
            if (response.isSuccess()) {
                if (response.getApiPacket().getPacketList() != null) {
                    if (response.getApiPacket().getPacketList().size() > 0) {
                        ArrayList<TargetAchievement> aList = dt.mapper.JsonToModel((ArrayList<?>) response.getApiPacket().getPacketList(), TargetAchievement.class);
                        // Rows are removed only after a non-empty packet list has been mapped; the
                        // new rows are then added and loadRecord refreshes the screen.
                        repo.removeAll("");
                        repo.add(aList);
                        loadRecord();
                    } else
                        dt.msgError(dt.gStr(R.string.fetch_failed_text));
                } else
                    dt.msgError(dt.gStr(R.string.fetch_failed_text));
            } else
                dt.msgError(dt.gStr(R.string.fetch_failed_text));
        } else
            dt.msgError(dt.gStr(R.string.fetch_failed_text));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back opens MainActivity with the argument "2" instead of finishing this screen.
        dt.activity.call(MainActivity.class, "2");
    }

    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.list_page_menu;
    }

}
