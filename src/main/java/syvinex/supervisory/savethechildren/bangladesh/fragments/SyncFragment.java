/*
 * Shows the sync menu and rebuilds it after a sync finishes. onViewCreated fills itemList through
 * SwitchBoardHandler.onConfigSync, binds it with initListMain and sets up the base class's
 * broadcast receiver with a sync-done callback. The receiver is registered for "SyncData" local
 * broadcasts in onStart and unregistered in onStop, so updates arrive only while the fragment is
 * started. Each callback clears the list, refills it and tells the adapter to redraw.
 */
package syvinex.supervisory.savethechildren.bangladesh.fragments;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import base.library.droidTool.adapters.LinkAdapter;
import base.library.droidTool.fragments.BaseFragment;

import java.util.ArrayList;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.handlers.SwitchBoardHandler;
import syvinex.supervisory.savethechildren.bangladesh.models.onboarding.SyncItem;

public class SyncFragment extends BaseFragment<SyncItem> {

    ArrayList<SyncItem> itemList = new ArrayList<>();
    LinkAdapter<SyncItem> listAdapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_sync;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new SwitchBoardHandler(dt).onConfigSync(itemList);
        listAdapter = (LinkAdapter<SyncItem>) initListMain("Sync", R.id.mRecyclerViewSync, R.layout.sync_menu_item, itemList, 3);
        listAdapter.setItems(itemList);

        // onViewCreated runs before onStart, so the receiver that onStart registers is already set
        // up by this call.
        super.initBroadCastReceiver(new onSyncDoneListener() {
            @Override
            public void onSyncDone() {
                // Clears the list first so the rebuild starts from empty rather than adding to the
                // previous items.
                itemList.clear();
                new SwitchBoardHandler(dt).onConfigSync(itemList);
                listAdapter.setItems(itemList);
                // The adapter is told to redraw because it holds the same list object that was
                // just changed in place.
                listAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiver, new IntentFilter("SyncData"));
    }

    @Override
    public void onStop() {
        // Unregistering here matches the registration in onStart and stops callbacks after the
        // fragment stops.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
        super.onStop();
    }

}
