package base.library.droidTool.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import base.library.droidTool.DroidTool;
import base.library.droidTool.adapters.LinkAdapter;
import base.library.droidTool.dtlib.BroadcastManager;
import base.library.droidTool.geo.GeoManager;
import base.library.droidTool.model.SpinnerValue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseDetails;
import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseModel;
import syvinex.supervisory.savethechildren.bangladesh.models.utils.ChecklistData;
import syvinex.supervisory.savethechildren.bangladesh.models.utils.SpinnerData;

/**
 * Base of the app's screens. T is the screen's master model. register() builds the DroidTool
 * and the shared state; the rest are the helpers the list and form screens share: geo selection,
 * paging, fetch broadcasts and the common master/details values.
 */
public abstract class BaseActivity<T> extends AppCompatActivity {

    /**
     * Rows per page of queryStatementAll.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Null until register runs; every method here that uses dt must be called after it.
     */
    public DroidTool dt;
    protected Context mContext;
    /**
     * The current search condition of a list screen, reused by its later pages.
     */
    protected String sqlStatement = "";
    /**
     * Set while a page is loading, so scrolling does not ask for the next page twice; the list
     * screens clear it after each load.
     */
    protected boolean isLoading = false;
    protected GeoManager geoManager;
    protected BroadcastReceiver mBroadcastReceiver;
    /**
     * Status of the details row being edited: 0 new, 1 uploaded, 2 edited after upload.
     */
    protected int mDetailsDataStatus = 0;
    /**
     * Server id of the loaded master record; not 0 once it has been uploaded.
     */
    protected long mServerRecordId = 0;
    /**
     * These fields carry their types' names. In an expression the name means the field, so a
     * static member of either type must be reached by its full class name.
     */
    protected SpinnerData SpinnerData;
    protected ChecklistData ChecklistData;

    // geo selection of this screen
    private String mDistrictCode = "";
    private String mUpazilaCode = "";
    private String mUnionCode = "";
    private String mVillageCode = "";
    private String mRcNSchoolCode = "";
    private onGeoChangeListener geoChangeListener = null;

    // values of the loaded master and details rows that the form does not hold
    private Object mLoadedModel = null;
    private int mDataStatus = 0;
    private String mDetailsUUID = "";
    private long mDetailsRecordId = 0;

    private onCustomListManagerCalled listManagerListener = null;
    private String mRawMessage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The throwaway DroidTool below also makes this screen the context DroidTool.getStr reads
        // until register builds dt.
        super.onCreate(savedInstanceState);
        // The stored language, before the screen inflates its layout and reads its texts.
        new DroidTool(this).languageSettings.configLanguage();
    }

    /**
     * Must be called right after setContentView. A titleRes of 0 leaves the action bar alone;
     * otherwise the title is set with an up arrow, which acts as back.
     */
    public void register(Activity activity, int titleRes) {
        // Each call builds a fresh DroidTool and so replaces the context DroidTool.getStr reads.
        dt = new DroidTool(activity);
        mContext = activity;
        // Built after dt, because their option lists read strings through DroidTool.getStr.
        SpinnerData = new SpinnerData();
        ChecklistData = new ChecklistData();
        geoManager = new GeoManager(dt);

        // The action bar check lets screens whose theme has no action bar call this too.
        if (titleRes != 0 && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(dt.gStr(titleRes));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * The menu resource of the screen, or 0 for no menu.
     */
    protected abstract int onOptionsMenuInflate();

    protected abstract void onOptionsItemClick(MenuItem item);

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        int menuRes = onOptionsMenuInflate();
        if (menuRes != 0)
            getMenuInflater().inflate(menuRes, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is left to AppCompat, which calls onSupportNavigateUp.
        if (item.getItemId() == android.R.id.home)
            return super.onOptionsItemSelected(item);
        onOptionsItemClick(item);
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves exactly like the back key, so a screen that overrides onBackPressed also
        // changes the up arrow.
        onBackPressed();
        return true;
    }

    /**
     * Makes mBroadcastReceiver, which the screen registers for "FetchData" itself. The results
     * are decoded by BroadcastManager. With notifyOnFailure false only successful results reach
     * the listener. With showMessage true the composed result text is shown and passed on;
     * otherwise the listener gets the raw result code ("Success", "Failure", "Saved" ...) and
     * shows its own message.
     */
    public void initOnlyBroadCast(final boolean notifyOnFailure, final boolean showMessage, final OnBroadcastReceivedListener listener) {
        final BroadcastManager broadcastManager = new BroadcastManager(dt);
        broadcastManager.init(getClass().getSimpleName());
        broadcastManager.setBroadcastListener(new BroadcastManager.onBroadcastReceive() {
            @Override
            public void onReceive(String occuredScreen, String type, String tableName, String itemName, boolean status, String message) {
                // When notifyOnFailure is false, a failure is dropped before anything is shown.
                if (!status && !notifyOnFailure)
                    return;
                if (showMessage) {
                    dt.msg(message);
                    listener.notifyAfterReceived(type, tableName, itemName, status, message);
                } else {
                    // mRawMessage holds the "Message" extra of the intent being handled, and is
                    // null when that intent has none.
                    listener.notifyAfterReceived(type, tableName, itemName, status, mRawMessage);
                }
            }
        });
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // BroadcastManager passes on only its composed text, so the raw code is kept here.
                mRawMessage = intent.getStringExtra("Message");
                broadcastManager.onReceive(context, intent);
            }
        };
    }

    /**
     * The listener is told when a geo selection is confirmed in the geo dialog.
     */
    public void onGeoCodeChange(onGeoChangeListener listener) {
        geoChangeListener = listener;
    }

    /**
     * Sets the screen's geo selection, which the geo dialog starts from and
     * setCommonModelValues stores in the record.
     */
    public void setGeoValue(String districtCode, String upazilaCode, String unionCode, String villageCode, String rcNSchoolCode) {
        // null becomes "", the value selectedCode gives for "not selected", so "" is the one form
        // of an empty level in the dialog and in the record.
        mDistrictCode = districtCode == null ? "" : districtCode;
        mUpazilaCode = upazilaCode == null ? "" : upazilaCode;
        mUnionCode = unionCode == null ? "" : unionCode;
        mVillageCode = villageCode == null ? "" : villageCode;
        mRcNSchoolCode = rcNSchoolCode == null ? "" : rcNSchoolCode;
    }

    /**
     * Stores the screen's geo selection, where GeoManager and the next screens read it.
     */
    public void saveGeoInPref() {
        dt.pref.set("DistrictCode", mDistrictCode);
        dt.pref.set("UpazilaCode", mUpazilaCode);
        dt.pref.set("UnionCode", mUnionCode);
        dt.pref.set("VillageCode", mVillageCode);
        dt.pref.set("RcNSchoolCode", mRcNSchoolCode);
    }

    /**
     * Opens the geo selection dialog on the current selection: district, upazila, union, village
     * and centre spinners, each filled from the geo tables for the level above. Select takes the
     * choice and calls the onGeoCodeChange listener; "not selected" leaves that level empty.
     */
    public void inflateGeo(boolean isCancelable) {
        View geoView = View.inflate(this, R.layout.dialog_geo, null);
        final Spinner district = (Spinner) geoView.findViewById(R.id.DistrictCode);
        final Spinner upazila = (Spinner) geoView.findViewById(R.id.UpazilaCode);
        final Spinner union = (Spinner) geoView.findViewById(R.id.UnionCode);
        final Spinner village = (Spinner) geoView.findViewById(R.id.VillageCode);
        final Spinner rcNSchool = (Spinner) geoView.findViewById(R.id.RcNSchoolCode);

        // The codes each spinner is to show. A level keeps its code while the level above stays
        // the same, so the first fill of each spinner restores the current selection.
        final String[] codes = {mDistrictCode, mUpazilaCode, mUnionCode, mVillageCode, mRcNSchoolCode};

        // Spinner reports its first selection on layout, not inside setAdapter, so the listener
        // set just after still gets it. That report fills the upazila spinner, and each fill
        // cascades down the same way.
        bindGeoSpinner(district, geoManager.getDistricts(), codes[0]);
        district.setOnItemSelectedListener(new GeoSelectedListener(codes, 0) {
            @Override
            void fillNext(String code) {
                bindGeoSpinner(upazila, geoManager.getUpazilas(code), codes[1]);
            }
        });
        upazila.setOnItemSelectedListener(new GeoSelectedListener(codes, 1) {
            @Override
            void fillNext(String code) {
                // codes[0] is already the district on screen, since its listener wrote it before
                // filling this spinner.
                bindGeoSpinner(union, geoManager.getUnions(codes[0], code), codes[2]);
            }
        });
        union.setOnItemSelectedListener(new GeoSelectedListener(codes, 2) {
            @Override
            void fillNext(String code) {
                bindGeoSpinner(village, geoManager.getVillages(codes[0], codes[1], code), codes[3]);
            }
        });
        village.setOnItemSelectedListener(new GeoSelectedListener(codes, 3) {
            @Override
            void fillNext(String code) {
                bindGeoSpinner(rcNSchool, geoManager.getRcNSchools(codes[0], codes[1], codes[2], code), codes[4]);
            }
        });

        new AlertDialog.Builder(this)
                .setTitle(R.string.location_settings)
                .setView(geoView)
                .setCancelable(isCancelable)
                .setPositiveButton(R.string.do_select, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The result is read from the spinners, not from codes; a level left at
                        // "not selected" is stored as "".
                        setGeoValue(selectedCode(district), selectedCode(upazila), selectedCode(union),
                                selectedCode(village), selectedCode(rcNSchool));
                        if (geoChangeListener != null)
                            geoChangeListener.onGeoCodeChange(mDistrictCode, mUpazilaCode, mUnionCode, mVillageCode);
                    }
                })
                .setNegativeButton(R.string.do_cancel, null)
                .show();
    }

    /**
     * Refills the next level when a geo spinner's choice changes; a changed choice clears the
     * codes of the levels below it.
     */
    private abstract class GeoSelectedListener implements AdapterView.OnItemSelectedListener {
        private final String[] codes;
        private final int level;

        GeoSelectedListener(String[] codes, int level) {
            this.codes = codes;
            this.level = level;
        }

        abstract void fillNext(String code);

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String code = selectedCode((Spinner) parent);
            // An unchanged code keeps the lower levels, which is how the first fills restore the
            // stored selection. Example: changing district "10" to "20" empties upazila through
            // centre, so their new lists open on the first entry.
            if (!code.equals(codes[level])) {
                codes[level] = code;
                for (int i = level + 1; i < codes.length; i++)
                    codes[i] = "";
            }
            // Called even when the code is unchanged, because the next spinner has to be filled on
            // the first report too.
            fillNext(code);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    private void bindGeoSpinner(Spinner spinner, SpinnerValue[] items, String code) {
        // An empty items array gives an empty spinner, whose selected item is null and reads as
        // "".
        ArrayAdapter<SpinnerValue> adapter = new ArrayAdapter<>(this, R.layout.spinner_drop, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // There is no break, so the last entry with the code wins; when none has it, the spinner
        // stays on its first entry.
        for (int i = 0; i < items.length; i++) {
            if (items[i].valueText.equals(code))
                spinner.setSelection(i);
        }
    }

    // The "not selected" entry (value "0") reads as no code.
    private String selectedCode(Spinner spinner) {
        SpinnerValue item = (SpinnerValue) spinner.getSelectedItem();
        if (item == null || "0".equals(item.valueText))
            return "";
        return item.valueText;
    }

    /**
     * Completes a list query after "SELECT * FROM table". where is " WHERE " followed by
     * conditions that each end in " AND ", or by nothing. Rows come newest first by pkColumn;
     * for the next page lastPk, the key of the last row shown, is the cursor.
     */
    public String queryStatementAll(boolean nextPage, String where, String pkColumn, long lastPk, String groupBy, String orderBy) {
        // where, groupBy and orderBy must not be null; "" means none. Example: where " WHERE
        // Status = 0 AND ", pkColumn "Id", lastPk 57 and no group or order gives " WHERE Status =
        // 0 AND Id < 57 ORDER BY Id DESC LIMIT 20"; the first page has "AND 1 = 1" in place of the
        // cursor.
        String statement = where.trim();
        String upper = statement.toUpperCase();
        // A where without its trailing AND, as "WHERE Status = 0", gets one here, so the cursor
        // condition can always be appended.
        if (!statement.isEmpty() && !upper.endsWith("WHERE") && !upper.endsWith("AND"))
            statement += " AND";
        // An empty where becomes "WHERE", giving "WHERE 1 = 1" on the first page.
        if (statement.isEmpty())
            statement = "WHERE";
        // 1 = 1 takes the cursor's place on the first page, so the WHERE or AND before it stays
        // valid.
        if (nextPage)
            statement += " " + pkColumn + " < " + lastPk;
        else
            statement += " 1 = 1";
        if (!TextUtils.isEmpty(groupBy.trim()))
            statement += " GROUP BY " + groupBy;
        // The key cursor needs newest first by pkColumn, the order used when none is given.
        statement += " ORDER BY " + (TextUtils.isEmpty(orderBy.trim()) ? pkColumn + " DESC" : orderBy);
        // The leading space lets the result follow "SELECT * FROM table" directly. A given orderBy
        // must still put pkColumn newest first, or the pkColumn < lastPk cursor skips or repeats
        // rows.
        return " " + statement + " LIMIT " + PAGE_SIZE;
    }

    /**
     * Watches the list for a downward scroll to its end; setListManagerListener gives the
     * callback that loads the next page.
     */
    public BaseActivity<T> ListManager(final LinkAdapter adapter, RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                // Only a downward scroll that reaches the end of a non-empty list counts;
                // canScrollVertically(1) is false once nothing more can scroll down.
                if (dy > 0 && !isLoading && listManagerListener != null && adapter.getItemCount() > 0
                        && !recyclerView.canScrollVertically(1)) {
                    // isLoading stays true until the screen clears it, so until then no further
                    // page is asked for.
                    isLoading = true;
                    // Posted, so the list is not changed inside the scroll callback.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            listManagerListener.onScroll();
                        }
                    });
                }
            }
        });
        // Returned so setListManagerListener can be chained.
        return this;
    }

    public void setListManagerListener(onCustomListManagerCalled listener) {
        listManagerListener = listener;
    }

    /**
     * True once the table has been fetched successfully (the flag the fetch service stores).
     */
    public boolean alreadyDownload(String tableName) {
        return dt.pref.getBoolean(tableName);
    }

    public void call(Class<?> targetActivity, String extra) {
        dt.activity.call(targetActivity, extra);
    }

    public ArrayList<String> getArray(String... names) {
        return new ArrayList<>(Arrays.asList(names));
    }

    /**
     * Keeps what the form does not show of a loaded master record: its server id, status and
     * common values, and takes its geo codes as the screen's geo selection.
     */
    public void getCommonModelValues(T model) {
        mLoadedModel = model;
        Object serverRecordId = readField(model, "ServerRecordId");
        // A model without a public numeric ServerRecordId, or with a null one, gives 0, as for a
        // record never uploaded.
        mServerRecordId = serverRecordId instanceof Number ? ((Number) serverRecordId).longValue() : 0;
        // Only BaseModel subclasses give status and geo codes; for other models mDataStatus and
        // the geo selection keep their previous values.
        if (model instanceof BaseModel) {
            BaseModel common = (BaseModel) model;
            mDataStatus = common.Status;
            setGeoValue(common.DistrictCode, common.UpazilaCode, common.UnionCode, common.VillageCode, common.RcNSchoolCode);
        }
    }

    /**
     * Fills the common values of a master record built from the form: geo selection, user,
     * dates, status, UUID and server id. isNew is false when it replaces the loaded record.
     */
    public void setCommonModelValues(T model, boolean isNew) {
        if (!(model instanceof BaseModel))
            return;
        BaseModel common = (BaseModel) model;
        int userId = dt.pref.getInt("UserId");
        if (isNew) {
            common.UserId = userId;
            common.DataCollectionDate = dt.dateTime.getSqlCurrentDate();
            common.DataCollectionTime = dt.dateTime.getCurrentSqlTime();
            common.Status = 0;
            // A model without a public UUID field gets none; the error is only printed.
            writeField(model, "UUID", UUID.randomUUID().toString());
        } else {
            // Without a loaded record nothing is copied and no UUID is set.
            if (mLoadedModel != null) {
                // The values the form does not hold are carried over from the stored record.
                for (Field field : BaseModel.class.getFields()) {
                    try {
                        field.set(model, field.get(mLoadedModel));
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                // UUID is read by name from the model's own class, so it is carried over whether
                // or not BaseModel declares it.
                writeField(model, "UUID", readField(mLoadedModel, "UUID"));
            }
            // Written as a Long, so ServerRecordId must be a long field; an int field rejects it
            // and the error is only printed.
            writeField(model, "ServerRecordId", mServerRecordId);
            common.ModifiedBy = userId;
            common.ModificationDate = dt.dateTime.getSqlCurrentDate();
            // An uploaded record that is edited is marked 2, as the details are, so it is
            // uploaded again.
            common.Status = mDataStatus == 1 ? 2 : mDataStatus;
        }
        // GeoType is taken from the stored user setting on every save, new or edited.
        common.GeoType = dt.pref.getString("userGeoType");
        common.DistrictCode = mDistrictCode;
        common.UpazilaCode = mUpazilaCode;
        common.UnionCode = mUnionCode;
        common.VillageCode = mVillageCode;
        common.RcNSchoolCode = mRcNSchoolCode;
    }

    /**
     * Keeps the status, UUID and master id of the details row opened for editing.
     */
    public void getCommonDetailsValues(Object details) {
        // Any other argument is ignored, leaving the previous row's values in place.
        if (details instanceof BaseDetails) {
            BaseDetails row = (BaseDetails) details;
            mDetailsDataStatus = row.Status;
            mDetailsUUID = row.UUID;
            mDetailsRecordId = row.RecordId;
        }
    }

    /**
     * A new details row gets status 0 and a new UUID; an edited one keeps its UUID and master id
     * and takes mDetailsDataStatus.
     */
    public void setCommonDetailsValues(Object details, boolean isNew) {
        if (!(details instanceof BaseDetails))
            return;
        BaseDetails row = (BaseDetails) details;
        if (isNew) {
            row.Status = 0;
            row.UUID = UUID.randomUUID().toString();
        } else {
            row.Status = mDetailsDataStatus;
            row.UUID = mDetailsUUID;
            row.RecordId = mDetailsRecordId;
        }
    }

    /**
     * Forgets the details row that was being edited, so the next save is a new row.
     */
    public void clearDetailsVariable(boolean resetStatus) {
        // With resetStatus false nothing is forgotten, and the next save with isNew false still
        // targets the previous row.
        if (resetStatus) {
            mDetailsDataStatus = 0;
            mDetailsUUID = "";
            mDetailsRecordId = 0;
        }
    }

    public void detailsAddUpdate(boolean isForUpdate, detailsOperation operation) {
        if (isForUpdate)
            operation.updateDetails();
        else
            operation.addDetails();
    }

    /**
     * An empty master id adds a record; otherwise the record with that id is updated.
     */
    public void RecordsAddUpdate(String masterRecordId, RecordOperation operation) {
        // null also counts as empty. A non-numeric id throws NumberFormatException.
        if (TextUtils.isEmpty(masterRecordId))
            operation.AddRecord();
        else
            operation.UpdateRecord(Long.parseLong(masterRecordId));
    }

    // public fields of the models that are not in their common base classes
    private Object readField(Object model, String name) {
        try {
            // Only public fields, declared or inherited, are found; any failure, a missing field
            // included, reads as null.
            return model.getClass().getField(name).get(model);
        } catch (Exception e) {
            return null;
        }
    }

    private void writeField(Object model, String name, Object value) {
        try {
            // A missing field or a value of the wrong type is only printed, and the model is left
            // as it was.
            model.getClass().getField(name).set(model, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnBroadcastReceivedListener {
        /**
         * message is the composed text or the raw result code, depending on showMessage; the raw
         * code can be null.
         */
        void notifyAfterReceived(String action, String tableName, String itemName, boolean isSuccess, String message);
    }

    public interface onGeoChangeListener {
        /**
         * The centre code is not passed on; after the dialog it is only in mRcNSchoolCode.
         */
        void onGeoCodeChange(String districtCode, String upazilaCode, String unionCode, String villageCode);
    }

    public interface onCustomListManagerCalled {
        void onScroll();
    }

    public interface RecordOperation {
        void AddRecord();

        void UpdateRecord(long recordId);
    }

    public interface detailsOperation {
        void addDetails();

        void updateDetails();
    }
}
