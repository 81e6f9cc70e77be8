/*
 * Shows the home menu as a list of HomeItem entries. SwitchBoardHandler.onConfigMain fills
 * itemList first, then initListMain binds it to the home recycler view with the home_menu_item
 * layout, and the returned adapter receives the same list.
 */
package syvinex.supervisory.savethechildren.bangladesh.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.library.droidTool.adapters.LinkAdapter;
import base.library.droidTool.fragments.BaseFragment;

import java.util.ArrayList;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.handlers.SwitchBoardHandler;
import syvinex.supervisory.savethechildren.bangladesh.models.onboarding.HomeItem;

public class HomeFragment extends BaseFragment<HomeItem> {

    ArrayList<HomeItem> itemList = new ArrayList<>();
    LinkAdapter<HomeItem> listAdapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before initListMain so the adapter is built from a filled list.
        new SwitchBoardHandler(dt).onConfigMain(itemList);
        // The cast assumes initListMain returns a LinkAdapter for this call.
        listAdapter = (LinkAdapter<HomeItem>) initListMain("Home", R.id.mRecyclerViewHome, R.layout.home_menu_item, itemList, 2);
        listAdapter.setItems(itemList);
    }

}
