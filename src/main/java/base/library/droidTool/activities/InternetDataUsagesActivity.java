package base.library.droidTool.activities;

import android.os.Bundle;
import android.view.MenuItem;

import base.library.droidTool.database.Repository;
import base.library.droidTool.model.InternetDataUsages;

import java.util.ArrayList;
import java.util.Arrays;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.activities.onboarding.MainActivity;

/**
 * Lists the stored internet data usage readings, newest first.
 */
public class InternetDataUsagesActivity extends BaseActivity<InternetDataUsages> {
    Repository<InternetDataUsages> repo = new Repository<>(this, new InternetDataUsages());
    ArrayList<InternetDataUsages> usagesList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet_data_usages);
        super.register(this, R.string.internet_data_usages);

        InternetDataUsages[] usages = repo.getAll(" ORDER BY RecordId DESC ", InternetDataUsages[].class);
        if (usages != null)
            usagesList = new ArrayList<>(Arrays.asList(usages));
        dt.ui.listView.itemList.set(R.id.mRecyclerView, usagesList, R.layout.adapter_internet_data_usages, 0, 1, 0);
        dt.ui.listView.itemList.showHideNoRecordMessage(mContext, usagesList, R.id.mRecyclerView, R.id.mNoDataMessage);
    }

    @Override
    protected int onOptionsMenuInflate() {
        return 0;
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
    }

    @Override
    public void onBackPressed() {
        // Opened from the dashboard, which is page 2 of the main screen.
        dt.activity.call(MainActivity.class, "2");
    }
}
