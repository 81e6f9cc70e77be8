/*
 * Shows a stored UserInfo record in a collapsing-toolbar screen. onCreate sets the layout,
 * registers with the base activity, wires the toolbar, then fills the views from the first stored
 * row. Both the Up arrow and Back lead to MainActivity.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.settings;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import base.library.droidTool.activities.BaseActivity;
import base.library.droidTool.database.Repository;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.activities.onboarding.MainActivity;
import syvinex.supervisory.savethechildren.bangladesh.models.login.UserInfo;

public class AccountActivity extends BaseActivity<UserInfo> {

    Repository<UserInfo> repo = new Repository<UserInfo>(this, new UserInfo());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);

        super.register(this, 0);

        setupToolbar();
        initUi();
    }

    private void setupToolbar() {
        CollapsingToolbarLayout mToolbarLayout = (CollapsingToolbarLayout) this.findViewById(R.id.profile_toolbar_layout);
        mToolbarLayout.setTitle(getString(R.string.my_account));
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.profile_toolbar);
        // setSupportActionBar must come first; before it, getSupportActionBar has no bar to return
        // and the calls below would fail.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    private void initUi() {
        // Needs at least one stored row, since only element 0 is read; an empty result makes the
        // index throw.
        UserInfo userInfo[] = repo.getAll("", UserInfo[].class);
        dt.mapper.UIFromModel(userInfo[0]);
    }

    @Override
    protected int onOptionsMenuInflate() {
        return 0;
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        dt.activity.call(MainActivity.class, "");
    }

}
