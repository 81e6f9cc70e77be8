/*
 * Builds the checklist navigation for the home screen and answers its clicks. The listener fills a
 * caller-supplied list with six category tiles, and fills another list with twenty-eight upload
 * rows, one per checklist model. When a tile is clicked, onMainItemClick asks
 * dt.appUpdate.checkUpdate(false, false) and, only if it returns true, passes one of the getX
 * sub-menu lists to dt.activity.inflateSubMenu. A sub-menu click then reaches onSubItemClick,
 * which opens the matching list activity. Every step routes on an R.string id, so the title id
 * given to an item must be the same id that the click handler tests.
 */
package syvinex.supervisory.savethechildren.bangladesh.handlers;

import base.library.droidTool.DroidTool;
import base.library.droidTool.fragments.BaseFragment;

import java.util.ArrayList;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.ad.MCheckListAdListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.ad_2.MCheckListAd2ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.be.be_1.MCheckListBE1ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.be.be_2.MCheckListBE2ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.be.be_3.MCheckListBE3ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.be.be_4.MCheckListBE4ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.be.be_5.MCheckListBE5ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.be.be_6.MCheckListBE6ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.cbhe.MCheckListCBHEListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.cp.cp_1.MCheckListCP1ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.cp.cp_2.MCheckListCP2ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.cp.cp_3.MCheckListCP3ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.cp.cp_4.MCheckListCP4ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.eccd_1.MChecklistECCD1ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.eccd_2.MCheckListECCD2ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.eccd_3.MCheckListECCD3ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.eccd_4.MCheckListECCD4ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.mnchn_1.MChecklistMNCHN1ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.mnchn_2.MChecklistMNCHN2ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.mnchn_3.MCheckListMNCHN3ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.mnchn_4.MCheckListMNCHN4ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.mnchn_5.MCheckListMNCHN5ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.mnchn_6.MCheckListMNCHN6ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.rc.MCheckListRC1ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.shn_1.MChecklistSHN1ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.shn_2.MChecklistSHN2ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.spon_1.MChecklistSponOps1ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.spon_2.MChecklistSponOps2ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_ad.MCheckListAD;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_ad_2.MCheckListAD2;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_1.MCheckListBE1;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_2.MCheckListBE2;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_3.MCheckListBE3;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_4.MCheckListBE4;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_5.MCheckListBE5;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_6.MCheckListBE6;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cbhe.MCheckListCBHE;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_1.MCheckListCP1;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_2.MCheckListCP2;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_3.MCheckListCP3;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_4.MCheckListCP4;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_1.MCheckListECCD1;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_2.MCheckListECCD2;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_3.MCheckListECCD3;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_4.MCheckListECCD4;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_1.MCheckListMNCHN1;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_2.MCheckListMNCHN2;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_3.MCheckListMNCHN3;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_4.MCheckListMNCHN4;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_5.MCheckListMNCHN5;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_6.MCheckListMNCHN6;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_rc_1.MCheckListRC1;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_shn_1.MCheckListSHN1;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_shn_2.MCheckListSHN2;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_spon_1.MCheckListSponOps1;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_spon_2.MCheckListSponOps2;
import syvinex.supervisory.savethechildren.bangladesh.models.onboarding.HomeItem;
import syvinex.supervisory.savethechildren.bangladesh.models.onboarding.HomeSubItem;
import syvinex.supervisory.savethechildren.bangladesh.models.onboarding.SyncItem;

/**
 * Implements the BaseFragment.onFragmentListener callbacks. It holds no state except the
 * DroidTool, and builds new item objects each time a callback runs.
 */
public class SwitchBoardHandler implements BaseFragment.onFragmentListener {

    /**
     * Shared by every item built here and used by both click handlers to reach appUpdate and
     * activity. Neither handler checks it for null, so a handler run after construction with null
     * throws NullPointerException.
     */
    DroidTool dt = null;

    /**
     * Stores the DroidTool for later callbacks. Nothing else is set up, so the object is ready for
     * any callback as soon as it is constructed.
     */
    public SwitchBoardHandler(DroidTool dt) {
        this.dt = dt;
    }

    /**
     * Appends to the list it is given and never clears it. Calling this twice on the same list
     * leaves each of the six tiles in it twice. The tiles go in the order BE, CP, AD, MNCHN, ECCD,
     * SHN.
     */
    @Override
    public void onConfigMain(ArrayList<HomeItem> list) {
        // The title id given here, R.string.checklist_title_be, is also what onMainItemClick
        // compares against. Changing it in only one of the two places leaves the tile with no
        // sub-menu.
        list.add(new HomeItem(dt, R.drawable.main_icon, R.string.checklist_title_be, new Class<?>[]{MCheckListBE1.class, MCheckListBE2.class, MCheckListBE3.class, MCheckListBE4.class, MCheckListBE5.class}));
        // The CP tile's class array also holds the RC1 and the two SponOps models, and these match
        // the extra rows that getCP builds for this group.
        list.add(new HomeItem(dt, R.drawable.main_icon, R.string.checklist_title_cp, new Class<?>[]{MCheckListCP1.class, MCheckListCP2.class, MCheckListCP3.class, MCheckListRC1.class, MCheckListCP4.class, MCheckListSponOps1.class, MCheckListSponOps2.class}));
        list.add(new HomeItem(dt, R.drawable.main_icon, R.string.checklist_title_ad, new Class<?>[]{MCheckListAD.class, MCheckListAD2.class}));
        list.add(new HomeItem(dt, R.drawable.main_icon, R.string.checklist_title_mnchn, new Class<?>[]{MCheckListMNCHN1.class, MCheckListMNCHN2.class,MCheckListMNCHN3.class, MCheckListMNCHN4.class}));
        list.add(new HomeItem(dt, R.drawable.main_icon, R.string.checklist_title_eccd, new Class<?>[]{MCheckListECCD1.class, MCheckListECCD2.class,MCheckListECCD3.class, MCheckListECCD4.class}));
        // The SHN tile's class array includes MCheckListCBHE, which matches getSHN placing the
        // CBHE checklist under this group.
        list.add(new HomeItem(dt, R.drawable.main_icon, R.string.checklist_title_shn, new Class<?>[]{MCheckListSHN1.class, MCheckListSHN2.class, MCheckListCBHE.class}));
    }

    /**
     * Appends twenty-eight SyncItems, one for each checklist model, to the caller's list. Like
     * onConfigMain, it never clears the list, so a repeated call on the same list adds each row
     * again. The rows are not grouped by category: CP4, MNCHN5, the two SponOps rows, BE5, MNCHN6
     * and BE6 sit after the first run of rows, in the order they are appended.
     */
    @Override
    public void onConfigSync(ArrayList<SyncItem> list) {
        // Each row passes the title id, a string equal to the simple name of the single model
        // class that follows, and then one empty Class array and two empty String arrays. For a
        // new checklist, copy this shape and keep the name string equal to the class name, as
        // every row here does.
        list.add(new SyncItem(dt, R.drawable.upload_data, R.string.checklist_sub_title_be_1, "MCheckListBE1", new Class[]{MCheckListBE1.class}, new Class[]{}, new String[]{}, new String[]{}));
        list.add(new SyncItem(dt, R.drawable.upload_data, R.string.checklist_sub_title_be_2, "MCheckListBE2", new Class[]{MCheckListBE2.class}, new Class[]{}, new String[]{}, new String[]{}));
        list.add(new SyncItem(dt, R.drawable.upload_data, R.string.checklist_sub_title_be_3, "MCheckListBE3", new Class[]{MCheckListBE3.class}, new Class[]{}, new String[]{}, new String[]{}));
        list.add(new SyncItem(dt, R.drawable.upload_data, R.string.checklist_sub_title_be_4, "MCheckListBE4", new Class[]{MCheckListBE4.class}, new Class[]{}, new String[]{}, new String[]{}));
        list.add(new SyncItem(dt, R.drawable.upload_data, R.string.checklist_sub_title_cp_1, "MCheckListCP1", new Class[]{MCheckListCP1.class}, new Class[]{}, new String[]{}, new String[]{}));
        list.add(new SyncItem(dt, R.drawable.upload_data, R.string.checklist_sub_title_cp_2, "MCheckListCP2", new Class[]{MCheckListCP2.class}, new Class[]{}, new String[]{}, new String[]{}));
        list.add(new SyncItem(dt, R.drawable.upload_data, R.string.checklist_sub_title_cp_3, "MCheckListCP3", new Class[]{MCheckListCP3.class}, new Class[]{}, new String[]{}, new String[]{}));
        list.add(new SyncItem(dt, R.drawable.upload_data, R.string.checklist_sub_title_ad_1, "MCheckListAD", new Class[]{MCheckListAD.class}, new Class[]{}, new String[]{}, new String[]{}));
        list.add(new SyncItem(dt, R.drawable.upload_data, R.string.checklist_sub_title_ad_2, "MCheckListAD2", new Class[]{MCheckListAD2.class}, new Class[]{}, new String[]{}, new String[]{}));
        list.add(new SyncItem(dt, R.drawable.upload_data, R.string.checklist_sub_title_eccd_1, "MCheckListECCD1", new Class[]{MCheckListECCD1.class}, new Class[]{}, new String[]{}, new String[]{}));
        list.add(new SyncItem(dt, R.drawable.upload_data, R.string.checklist_sub_title_eccd_2, "MCheckListECCD2", new Class[]{MCheckListECCD2.class}, new Class[]{}, new String[]{}, new String[]{}));
        list.add(new SyncItem(dt, R.drawable.upload_data, R.string.checklist_sub_title_eccd_3, "MCheckListECCD3", new Class[]{MCheckListECCD3.class}, new Class[]{}, new String[]{}, new String[]{}));
        list.add(new SyncItem(dt, R.drawable.upload_data, R.string.checklist_sub_title_eccd_4, "MCheckListECCD4", new Class[]{MCheckListECCD4.class}, new Class[]{}, new String[]{}, new String[]{}));
        list.add(new SyncItem(dt, R.drawable.upload_data, R.string.checklist_sub_title_mnchn_1, "MCheckListMNCHN1", new Class[]{MCheckListMNCHN1.class}, new Class[]{}, new String[]{}, new String[]{}));
        list.add(new SyncItem(dt, R.drawable.upload_data, R.string.checklist_sub_title_mnchn_2, "MCheckListMNCHN2", new Class[]{MCheckListMNCHN2.class}, new Class[]{}, new String[]{}, new String[]{}));
        list.add(new SyncItem(dt, R.drawable.upload_data, R.string.checklist_sub_title_mnchn_3, "MCheckListMNCHN3", new Class[]{MCheckListMNCHN3.class}, new Class[]{}, new String[]{}, new String[]{}));
       list.add(new SyncItem(dt, R.drawable.upload_data, R.string.checklist_sub_title_mnchn_4, "MCheckListMNCHN4", new Class[]{MCheckListMNCHN4.class}, new Class[]{}, new String[]{}, new String[]{}));
        list.add(new SyncItem(dt, R.drawable.upload_data, R.string.checklist_sub_title_shn_1, "MCheckListSHN1", new Class[]{MCheckListSHN1.class}, new Class[]{}, new String[]{}, new String[]{}));
        list.add(new SyncItem(dt, R.drawable.upload_data, R.string.checklist_sub_title_shn_2, "MCheckListSHN2", new Class[]{MCheckListSHN2.class}, new Class[]{}, new String[]{}, new String[]{}));
        list.add(new SyncItem(dt, R.drawable.upload_data, R.string.checklist_sub_title_cbhe, "MCheckListCBHE", new Class[]{MCheckListCBHE.class}, new Class[]{}, new String[]{}, new String[]{}));
        list.add(new SyncItem(dt, R.drawable.upload_data, R.string.checklist_sub_title_rc_1, "MCheckListRC1", new Class[]{MCheckListRC1.class}, new Class[]{}, new String[]{}, new String[]{}));
        list.add(new SyncItem(dt, R.drawable.upload_data, R.string.checklist_sub_title_cp_4, "MCheckListCP4", new Class[]{MCheckListCP4.class}, new Class[]{}, new String[]{}, new String[]{}));
        list.add(new SyncItem(dt, R.drawable.upload_data, R.string.checklist_sub_title_mnchn_5, "MCheckListMNCHN5", new Class[]{MCheckListMNCHN5.class}, new Class[]{}, new String[]{}, new String[]{}));
        list.add(new SyncItem(dt, R.drawable.upload_data, R.string.checklist_sub_title_spon1, "MCheckListSponOps1", new Class[]{MCheckListSponOps1.class}, new Class[]{}, new String[]{}, new String[]{}));
        list.add(new SyncItem(dt, R.drawable.upload_data, R.string.checklist_sub_title_spon2, "MCheckListSponOps2", new Class[]{MCheckListSponOps2.class}, new Class[]{}, new String[]{}, new String[]{}));
        // BE5 uses R.string.be_checklist_5_sub_title rather than the checklist_sub_title_ pattern.
        // The same id appears in getBE and in onSubItemClick, so all three places must change
        // together.
        list.add(new SyncItem(dt, R.drawable.upload_data, R.string.be_checklist_5_sub_title, "MCheckListBE5", new Class[]{MCheckListBE5.class}, new Class[]{}, new String[]{}, new String[]{}));
        list.add(new SyncItem(dt, R.drawable.upload_data, R.string.checklist_sub_title_mnchn_6, "MCheckListMNCHN6", new Class[]{MCheckListMNCHN6.class}, new Class[]{}, new String[]{}, new String[]{}));
        list.add(new SyncItem(dt, R.drawable.upload_data, R.string.checklist_sub_title_be_6, "MCheckListBE6", new Class[]{MCheckListBE6.class}, new Class[]{}, new String[]{}, new String[]{}));
    }

    /**
     * Compares the clicked tile's string id with each of the six category title ids. The &&
     * short-circuits, so checkUpdate(false, false) is called only for the branch whose id matches.
     * The title ids are distinct resources, so at most one branch matches, and one click makes at
     * most one checkUpdate call. If checkUpdate returns false, or the id is none of the six,
     * nothing happens.
     */
    @Override
    public void onMainItemClick(int res) {
        // Example: tapping the BE tile passes R.string.checklist_title_be. If checkUpdate returns
        // true, getBE builds six sub-items and hands them to inflateSubMenu. If it returns false,
        // no sub-menu appears.
        if (res == R.string.checklist_title_be && dt.appUpdate.checkUpdate(false, false)) {
            dt.activity.inflateSubMenu(getBE());
        }
        if (res == R.string.checklist_title_cp && dt.appUpdate.checkUpdate(false, false)) {
            dt.activity.inflateSubMenu(getCP());
        }

        if (res == R.string.checklist_title_ad && dt.appUpdate.checkUpdate(false, false)) {
            dt.activity.inflateSubMenu(getAD());
        }
        if (res == R.string.checklist_title_mnchn && dt.appUpdate.checkUpdate(false, false)) {
            dt.activity.inflateSubMenu(getMNCHN());
        }
        if (res == R.string.checklist_title_shn && dt.appUpdate.checkUpdate(false, false)) {
            dt.activity.inflateSubMenu(getSHN());
        }
        if (res == R.string.checklist_title_eccd && dt.appUpdate.checkUpdate(false, false)) {
            dt.activity.inflateSubMenu(getECCD());
        }
    }

    /**
     * Builds a new list on each call, so the sub-menu never shares item objects with an earlier
     * one. Every sub-item uses the same icon, and its string id is the key that onSubItemClick
     * later matches.
     */
    private ArrayList<HomeSubItem> getBE() {
        ArrayList<HomeSubItem> list = new ArrayList<>();
        list.add(new HomeSubItem(dt, R.drawable.ic_action_description, R.string.checklist_sub_title_be_1, new Class[]{MCheckListBE1.class}));
        list.add(new HomeSubItem(dt, R.drawable.ic_action_description, R.string.checklist_sub_title_be_2, new Class[]{MCheckListBE2.class}));
        list.add(new HomeSubItem(dt, R.drawable.ic_action_description, R.string.checklist_sub_title_be_3, new Class[]{MCheckListBE3.class}));
        list.add(new HomeSubItem(dt, R.drawable.ic_action_description, R.string.checklist_sub_title_be_4, new Class[]{MCheckListBE4.class}));
        // The fifth BE entry uses R.string.be_checklist_5_sub_title. Tapping it routes in
        // onSubItemClick to MCheckListBE5ListActivity, the second-to-last branch there.
        list.add(new HomeSubItem(dt, R.drawable.ic_action_description, R.string.be_checklist_5_sub_title, new Class[]{MCheckListBE5.class}));
        list.add(new HomeSubItem(dt, R.drawable.ic_action_description, R.string.checklist_sub_title_be_6, new Class[]{MCheckListBE6.class}));
        return list;
    }

    /**
     * Returns the seven CP sub-items, in the order they are shown. The list includes RC1, CP4 and
     * the two SponOps checklists, each with its own branch in onSubItemClick.
     */
    private ArrayList<HomeSubItem> getCP() {
        ArrayList<HomeSubItem> list = new ArrayList<>();
        list.add(new HomeSubItem(dt, R.drawable.ic_action_description, R.string.checklist_sub_title_cp_1, new Class[]{MCheckListCP1.class}));
        list.add(new HomeSubItem(dt, R.drawable.ic_action_description, R.string.checklist_sub_title_cp_2, new Class[]{MCheckListCP2.class}));
        list.add(new HomeSubItem(dt, R.drawable.ic_action_description, R.string.checklist_sub_title_cp_3, new Class[]{MCheckListCP3.class}));
        // RC1 sits inside the CP sub-menu, so its title id checklist_sub_title_rc_1 must stay
        // handled in onSubItemClick, where it opens MCheckListRC1ListActivity.
        list.add(new HomeSubItem(dt, R.drawable.ic_action_description, R.string.checklist_sub_title_rc_1, new Class[]{MCheckListRC1.class}));
        list.add(new HomeSubItem(dt, R.drawable.ic_action_description, R.string.checklist_sub_title_cp_4, new Class[]{MCheckListCP4.class}));
        list.add(new HomeSubItem(dt, R.drawable.ic_action_description, R.string.checklist_sub_title_spon1, new Class[]{MCheckListSponOps1.class}));
        list.add(new HomeSubItem(dt, R.drawable.ic_action_description, R.string.checklist_sub_title_spon2, new Class[]{MCheckListSponOps2.class}));
        return list;
    }

    /**
     * Returns the four ECCD sub-items. Each string id is matched in onSubItemClick to one ECCD
     * list activity, numbered one to four.
     */
    private ArrayList<HomeSubItem> getECCD() {
        ArrayList<HomeSubItem> list = new ArrayList<>();
        list.add(new HomeSubItem(dt, R.drawable.ic_action_description, R.string.checklist_sub_title_eccd_1, new Class[]{MCheckListECCD1.class}));
        list.add(new HomeSubItem(dt, R.drawable.ic_action_description, R.string.checklist_sub_title_eccd_2, new Class[]{MCheckListECCD2.class}));
        list.add(new HomeSubItem(dt, R.drawable.ic_action_description, R.string.checklist_sub_title_eccd_3, new Class[]{MCheckListECCD3.class}));
        list.add(new HomeSubItem(dt, R.drawable.ic_action_description, R.string.checklist_sub_title_eccd_4, new Class[]{MCheckListECCD4.class}));
        return list;
    }

    /**
     * Returns six MNCHN sub-items, numbered one to six. Branches for MNCHN5 and MNCHN6 appear late
     * in onSubItemClick but still match these ids.
     */
    private ArrayList<HomeSubItem> getMNCHN() {
        ArrayList<HomeSubItem> list = new ArrayList<>();
        list.add(new HomeSubItem(dt, R.drawable.ic_action_description, R.string.checklist_sub_title_mnchn_1, new Class[]{MCheckListMNCHN1.class}));
        list.add(new HomeSubItem(dt, R.drawable.ic_action_description, R.string.checklist_sub_title_mnchn_2, new Class[]{MCheckListMNCHN2.class}));
        list.add(new HomeSubItem(dt, R.drawable.ic_action_description, R.string.checklist_sub_title_mnchn_3, new Class[]{MCheckListMNCHN3.class}));
        list.add(new HomeSubItem(dt, R.drawable.ic_action_description, R.string.checklist_sub_title_mnchn_4, new Class[]{MCheckListMNCHN4.class}));
        list.add(new HomeSubItem(dt, R.drawable.ic_action_description, R.string.checklist_sub_title_mnchn_5, new Class[]{MCheckListMNCHN5.class}));
        list.add(new HomeSubItem(dt, R.drawable.ic_action_description, R.string.checklist_sub_title_mnchn_6, new Class[]{MCheckListMNCHN6.class}));
        return list;
    }

    /**
     * Returns the two AD sub-items. Their ids checklist_sub_title_ad_1 and
     * checklist_sub_title_ad_2 open MCheckListAdListActivity and MCheckListAd2ListActivity
     * respectively.
     */
    private ArrayList<HomeSubItem> getAD() {
        ArrayList<HomeSubItem> list = new ArrayList<>();
        list.add(new HomeSubItem(dt, R.drawable.ic_action_description, R.string.checklist_sub_title_ad_1, new Class[]{MCheckListAD.class}));
        list.add(new HomeSubItem(dt, R.drawable.ic_action_description, R.string.checklist_sub_title_ad_2, new Class[]{MCheckListAD2.class}));
        return list;
    }

    /**
     * Returns the three SHN sub-items, the last of which is the CBHE checklist.
     */
    private ArrayList<HomeSubItem> getSHN() {
        ArrayList<HomeSubItem> list = new ArrayList<>();
        list.add(new HomeSubItem(dt, R.drawable.ic_action_description, R.string.checklist_sub_title_shn_1, new Class[]{MCheckListSHN1.class}));
        list.add(new HomeSubItem(dt, R.drawable.ic_action_description, R.string.checklist_sub_title_shn_2, new Class[]{MCheckListSHN2.class}));
        // CBHE is opened through checklist_sub_title_cbhe, whose branch in onSubItemClick sits
        // among the MNCHN and ECCD branches rather than next to the SHN ones.
        list.add(new HomeSubItem(dt, R.drawable.ic_action_description, R.string.checklist_sub_title_cbhe, new Class[]{MCheckListCBHE.class}));
        return list;
    }

    /**
     * Maps a sub-item's string id to the list activity to start, through dt.activity.call with an
     * empty string as the second argument. The ifs are independent rather than else-if, but
     * distinct resources have distinct ids, so at most one matches. All twenty-eight sub-item ids
     * built by the getX methods have a branch here. An unknown id starts nothing, and no update
     * check is made at this step.
     */
    @Override
    public void onSubItemClick(int res) {
        // Branch order does not matter, since each compares against a different id. A new
        // checklist can be added anywhere in this method, as long as its id matches the one in its
        // getX list.
        if (res == R.string.checklist_sub_title_be_1) {
            dt.activity.call(MCheckListBE1ListActivity.class, "");
        }
        if (res == R.string.checklist_sub_title_be_2) {
            dt.activity.call(MCheckListBE2ListActivity.class, "");
        }
        if (res == R.string.checklist_sub_title_be_3) {
            dt.activity.call(MCheckListBE3ListActivity.class, "");
        }
        if (res == R.string.checklist_sub_title_be_4) {
            dt.activity.call(MCheckListBE4ListActivity.class, "");
        }
        if (res == R.string.checklist_sub_title_cp_1) {
            dt.activity.call(MCheckListCP1ListActivity.class, "");
        }
        if (res == R.string.checklist_sub_title_cp_2) {
            dt.activity.call(MCheckListCP2ListActivity.class, "");
        }
        if (res == R.string.checklist_sub_title_cp_3) {
            dt.activity.call(MCheckListCP3ListActivity.class, "");
        }
        // The activity class for AD is named MCheckListAdListActivity while its model is
        // MCheckListAD. Both names are used exactly as they stand.
        if (res == R.string.checklist_sub_title_ad_1) {
            dt.activity.call(MCheckListAdListActivity.class, "");
        }
        if (res == R.string.checklist_sub_title_ad_2) {
            dt.activity.call(MCheckListAd2ListActivity.class, "");
        }
        if (res == R.string.checklist_sub_title_mnchn_1) {
            dt.activity.call(MChecklistMNCHN1ListActivity.class, "");
        }
        if (res == R.string.checklist_sub_title_mnchn_2) {
            dt.activity.call(MChecklistMNCHN2ListActivity.class, "");
        }
        if (res == R.string.checklist_sub_title_mnchn_3) {
            dt.activity.call(MCheckListMNCHN3ListActivity.class, "");
        }
        if (res == R.string.checklist_sub_title_mnchn_4) {
            dt.activity.call(MCheckListMNCHN4ListActivity.class, "");
        }
        // CBHE opens MCheckListCBHEListActivity. Its title id is the same one that getSHN and
        // onConfigSync use, so renaming the string resource means updating all three places.
        if (res == R.string.checklist_sub_title_cbhe) {
            dt.activity.call(MCheckListCBHEListActivity.class, "");
        }
        if (res == R.string.checklist_sub_title_eccd_1) {
            dt.activity.call(MChecklistECCD1ListActivity.class, "");
        }
        if (res == R.string.checklist_sub_title_eccd_2) {
            dt.activity.call(MCheckListECCD2ListActivity.class, "");
        }
        if (res == R.string.checklist_sub_title_eccd_3) {
            dt.activity.call(MCheckListECCD3ListActivity.class, "");
        }
        if (res == R.string.checklist_sub_title_eccd_4) {
            dt.activity.call(MCheckListECCD4ListActivity.class, "");
        }
        if (res == R.string.checklist_sub_title_shn_1) {
            dt.activity.call(MChecklistSHN1ListActivity.class, "");
        }
        if (res == R.string.checklist_sub_title_shn_2) {
            dt.activity.call(MChecklistSHN2ListActivity.class, "");
        }
        if (res == R.string.checklist_sub_title_rc_1) {
            dt.activity.call(MCheckListRC1ListActivity.class, "");
        }
        if (res == R.string.checklist_sub_title_cp_4) {
            dt.activity.call(MCheckListCP4ListActivity.class, "");
        }
        if (res == R.string.checklist_sub_title_mnchn_5) {
            dt.activity.call(MCheckListMNCHN5ListActivity.class, "");
        }
        if (res == R.string.checklist_sub_title_mnchn_6) {
            dt.activity.call(MCheckListMNCHN6ListActivity.class, "");
        }
        if (res == R.string.checklist_sub_title_spon1) {
            dt.activity.call(MChecklistSponOps1ListActivity.class, "");
        }
        if (res == R.string.checklist_sub_title_spon2) {
            dt.activity.call(MChecklistSponOps2ListActivity.class, "");
        }
        // Matches the odd-named BE5 title id. Without this branch, tapping the fifth BE sub-item
        // would start nothing.
        if (res ==R.string.be_checklist_5_sub_title) {
            dt.activity.call(MCheckListBE5ListActivity.class, "");
        }
        // The last branch, for BE6, starts MCheckListBE6ListActivity. Its id matches the sixth
        // entry that getBE builds.
        if (res == R.string.checklist_sub_title_be_6) {
            dt.activity.call(MCheckListBE6ListActivity.class, "");
        }
    }
}
