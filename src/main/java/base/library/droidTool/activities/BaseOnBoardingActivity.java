package base.library.droidTool.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import base.library.droidTool.DroidTool;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.handlers.OnBoardHandler;

/**
 * Base of the main screen: toolbar, tabs over a view pager, navigation drawer and the
 * notification badge. What the tabs show and what the drawer items do comes from the app's
 * OnBoardHandler.
 */
public abstract class BaseOnBoardingActivity extends AppCompatActivity {

    public DroidTool dt;
    protected BroadcastReceiver mBroadcastReceiver;
    protected NotificationBadge badge;
    /**
     * The tab pages' pager; BaseFragment hands it to the pages.
     */
    public ViewPager viewPager;

    private onBoardListener boardListener;
    private optionMenuInflate menuInflateListener;
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private int navTitleId;
    private int navSubTitleId;
    private int navFooterId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The throwaway DroidTool below also makes this screen the context DroidTool.getStr reads
        // until register builds dt.
        super.onCreate(savedInstanceState);
        // The stored language, before the screen inflates its layout and reads its texts.
        new DroidTool(this).languageSettings.configLanguage();
    }

    /**
     * Must be called right after setContentView. The toolbar becomes the action bar; its title
     * view (R.id.title) gets the title in the given asset font. The menu listener runs after the
     * options menu is inflated.
     */
    public void register(Activity activity, int toolbarId, int titleRes, int fontNameRes, optionMenuInflate listener) {
        // register must come before initViewPager and initNavigationDrawer: it builds the
        // OnBoardHandler they call and sets the toolbar the drawer toggle is bound to.
        dt = new DroidTool(activity);
        boardListener = new OnBoardHandler(dt);
        menuInflateListener = listener;

        toolbar = (Toolbar) findViewById(toolbarId);
        setSupportActionBar(toolbar);
        // Not null here, since setSupportActionBar has just set the toolbar. The built-in title is
        // hidden because the R.id.title view shows it.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        dt.tools.setToolbarTitle(null, R.id.title, dt.gStr(titleRes), dt.gStr(fontNameRes));
    }

    public void initTabs(int tabLayoutId) {
        // Call before initViewPager; the tabs are linked to the pager only if tabLayout is already
        // set.
        tabLayout = (TabLayout) findViewById(tabLayoutId);
    }

    /**
     * Pages come from OnBoardHandler.onTabSwitched and their tab labels from onTabTitle; on every
     * page change onTabReady is told, so it can set the toolbar title.
     */
    public void initViewPager(int viewPagerId, final int pageCount, int startPage) {
        viewPager = (ViewPager) findViewById(viewPagerId);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter asks for a page only when it holds no fragment for that
                // position yet, so this is not called on every tab switch.
                return boardListener.onTabSwitched(position);
            }

            @Override
            public int getCount() {
                // The page count is fixed when the adapter is made.
                return pageCount;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return boardListener.onTabTitle(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                boardListener.onTabReady(getSupportActionBar(), position);
            }
        });
        if (tabLayout != null)
            tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(startPage);
        // The start page is reported directly, since the page listener may get no change for it.
        boardListener.onTabReady(getSupportActionBar(), startPage);
    }

    /**
     * The drawer opens from the toolbar's menu button; a tapped item closes it and goes to
     * OnBoardHandler.onDrawerMenuSelect. The title views are in the drawer header, the footer in
     * the drawer.
     */
    public void initNavigationDrawer(int navViewId, int drawerId, int navTitleId, int navSubTitleId, int navFooterId) {
        navigationView = (NavigationView) findViewById(navViewId);
        drawerLayout = (DrawerLayout) findViewById(drawerId);
        this.navTitleId = navTitleId;
        this.navSubTitleId = navSubTitleId;
        this.navFooterId = navFooterId;

        // Bound to the toolbar, the toggle handles the menu button itself; syncState draws the
        // icon for the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                drawerLayout.closeDrawers();
                boardListener.onDrawerMenuSelect(item.getItemId());
                return true;
            }
        });
    }

    public void setHeaderFooterContent(String title, String subTitle, String footer) {
        // Needs initNavigationDrawer first. An id found neither in the header nor in the drawer
        // gives a null view and a NullPointerException here.
        findNavText(navTitleId).setText(title);
        findNavText(navSubTitleId).setText(subTitle);
        findNavText(navFooterId).setText(footer);
    }

    // a view of the drawer header, or else of the drawer itself
    private TextView findNavText(int id) {
        // Only the first header is searched.
        View view = navigationView.getHeaderCount() > 0 ? navigationView.getHeaderView(0).findViewById(id) : null;
        if (view == null)
            view = navigationView.findViewById(id);
        return (TextView) view;
    }

    /**
     * Makes mBroadcastReceiver, which hands every broadcast it gets to the listener; the screen
     * registers it locally and through registerReceivers.
     */
    public void initOnlyBroadCast(final OnBroadcastReceivedListener listener) {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                listener.notifyAfterReceived(context, intent);
            }
        };
    }

    /**
     * Registers mBroadcastReceiver with the context for these (system) actions; unregisterReceiver
     * undoes it.
     */
    public void registerReceivers(String... actions) {
        // initOnlyBroadCast must come first, as this registers mBroadcastReceiver.
        IntentFilter filter = new IntentFilter();
        for (String action : actions)
            filter.addAction(action);
        registerReceiver(mBroadcastReceiver, filter);
    }

    /**
     * For a menu item with an action view: takes its badge view and makes a tap on the action
     * view select the item. Returns the action view.
     */
    public View setMenuItemClick(Menu menu, int menuItemId, int badgeViewId) {
        final MenuItem menuItem = menu.findItem(menuItemId);
        // The item must exist and have an action view, or this throws NullPointerException. Each
        // call replaces badge.
        View actionView = menuItem.getActionView();
        badge = new NotificationBadge((TextView) actionView.findViewById(badgeViewId));
        // A tap on an action view does not select its menu item by itself, so it is passed on here
        // to reach onOptionsItemClick.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(menuItem);
            }
        });
        return actionView;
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
        if (menuInflateListener != null)
            menuInflateListener.onInflate(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item goes to onOptionsItemClick; the drawer's menu button never comes here, as the
        // toggle on the toolbar takes it.
        onOptionsItemClick(item);
        return true;
    }

    /**
     * The count on the notification bell: a number, or hidden.
     */
    public static class NotificationBadge {
        private final TextView view;

        NotificationBadge(TextView view) {
            this.view = view;
        }

        /**
         * 0 is shown as "0"; clear is what hides the badge.
         */
        public void setNumber(int number) {
            view.setText(String.valueOf(number));
            view.setVisibility(View.VISIBLE);
        }

        public void clear() {
            view.setText("");
            view.setVisibility(View.GONE);
        }
    }

    public interface optionMenuInflate {
        void onInflate(Menu menu);
    }

    public interface OnBroadcastReceivedListener {
        void notifyAfterReceived(Context context, Intent intent);
    }

    /**
     * What the app gives the main screen: a tab's toolbar title and label, a tab's page and the
     * action of a drawer item.
     */
    public interface onBoardListener {
        /**
         * actionBar is the toolbar set in register.
         */
        void onTabReady(ActionBar actionBar, int position);

        CharSequence onTabTitle(int position);

        Fragment onTabSwitched(int position);

        void onDrawerMenuSelect(int menuItemId);
    }
}
