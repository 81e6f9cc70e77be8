package base.library.droidTool.fragments;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import base.library.droidTool.DroidTool;
import base.library.droidTool.activities.BaseOnBoardingActivity;
import base.library.droidTool.adapters.LinkAdapter;
import base.library.droidTool.dtlib.BroadcastManager;
import base.library.droidTool.dtlib.ItemList;
import base.library.droidTool.services.DataSyncServiceNew;

import java.util.ArrayList;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.handlers.SwitchBoardHandler;
import syvinex.supervisory.savethechildren.bangladesh.models.onboarding.HomeItem;
import syvinex.supervisory.savethechildren.bangladesh.models.onboarding.SyncItem;

/**
 * Base of the main screen's tab pages. T is the type of the page's tiles. It inflates getLayout(),
 * builds the DroidTool on the host activity and hands tile taps to the app's SwitchBoardHandler
 * (Home) or to the upload service (Sync).
 */
public abstract class BaseFragment<T> extends Fragment {

    public DroidTool dt;
    protected BroadcastReceiver mBroadcastReceiver;
    /**
     * The main screen's pager, for pages that switch tabs.
     */
    protected ViewPager viewPager;

    /**
     * An empty bundle means getArguments is never null. This must be called before the fragment is
     * attached.
     */
    public static Fragment newInstance(Fragment fragment) {
        fragment.setArguments(new Bundle());
        return fragment;
    }

    protected abstract int getLayout();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // dt is null until the view is created, so initListMain and initBroadCastReceiver must run
        // after this.
        dt = new DroidTool(getActivity());
        // On any other host, viewPager stays null.
        if (getActivity() instanceof BaseOnBoardingActivity)
            viewPager = ((BaseOnBoardingActivity) getActivity()).viewPager;
        return inflater.inflate(getLayout(), container, false);
    }

    /**
     * Shows the tiles in a grid of spanCount columns. name says what a tap does: "Home" opens the
     * heading's sub-menu, "Sync" uploads the tile's table.
     */
    public LinkAdapter<T> initListMain(final String name, int recyclerViewId, int itemLayout, final ArrayList<T> items, int spanCount) {
        // The item list is shared through dt.ui, so the adapter returned is the one for this
        // call's recycler view.
        dt.ui.listView.itemList.set(recyclerViewId, items, itemLayout, 0, 1, false, 0, spanCount, false, true);
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object item, int position) {
                // The items must be HomeItem for "Home" and SyncItem for "Sync", or the cast
                // fails. Any other name leaves taps without an action.
                if (name.equals("Home")) {
                    new SwitchBoardHandler(dt).onMainItemClick(((HomeItem) item).getItemResId());
                } else if (name.equals("Sync")) {
                    SyncItem syncItem = (SyncItem) item;
                    // The progress stays open until the "SyncData" broadcast closes it in
                    // initBroadCastReceiver.
                    dt.alert.showProgress(syncItem.getItemTitle() + " " + dt.gStr(R.string.sync_syncing_text));
                    dt.activity.callService(DataSyncServiceNew.class, "TableName", syncItem.getTableName(),
                            "ItemName", syncItem.getItemTitle());
                }
            }
        });
        return dt.ui.listView.itemList.adapter;
    }

    /**
     * Makes mBroadcastReceiver, which the page registers for "SyncData" itself: an upload result
     * closes the progress, is shown, and calls the listener.
     */
    public void initBroadCastReceiver(final onSyncDoneListener listener) {
        BroadcastManager broadcastManager = new BroadcastManager(dt);
        // The receiver is tagged with the page's own class name.
        broadcastManager.init(getClass().getSimpleName());
        broadcastManager.setBroadcastListener(new BroadcastManager.onBroadcastReceive() {
            @Override
            public void onReceive(String occuredScreen, String type, String tableName, String itemName, boolean status, String message) {
                // Broadcasts of any other type are ignored.
                if (type.equals("SyncData")) {
                    // This guards against a result arriving when no progress dialog is open.
                    if (dt.alert.progress != null)
                        dt.alert.hideDialog(dt.alert.progress);
                    dt.msg(message);
                    listener.onSyncDone();
                }
            }
        });
        // It is only stored here; the page registers and unregisters it.
        mBroadcastReceiver = broadcastManager;
    }

    public interface onSyncDoneListener {
        void onSyncDone();
    }

    /**
     * What the app gives the tab pages: the tiles of the Home and Sync pages and the actions of
     * a heading and of a sub-menu entry, keyed by their title string ids.
     */
    public interface onFragmentListener {
        void onConfigMain(ArrayList<HomeItem> list);

        void onConfigSync(ArrayList<SyncItem> list);

        void onMainItemClick(int resId);

        void onSubItemClick(int resId);
    }
}
