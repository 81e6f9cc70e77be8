/*
 * Shows a popup for searching tasks. Its spinners are bound from SpinnerData and DynamicDataLoad.
 * Search builds a PushTaskPacket from the selections and the stored UserId and sends it to the
 * "PushTask" endpoint. A non-empty response is mapped to PushTask objects and listed in the
 * popup's RecyclerView. The popup view is set as DroidTool's modal view while open and reset to
 * null when it is dismissed.
 */
package syvinex.supervisory.savethechildren.bangladesh.utils;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import base.library.droidTool.DroidTool;
import base.library.droidTool.api.ApiResponse;
import base.library.droidTool.database.Repository;
import base.library.droidTool.dtlib.ApiCall;
import base.library.droidTool.dtlib.ItemList;

import java.util.ArrayList;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.models.push.PushTask;
import syvinex.supervisory.savethechildren.bangladesh.models.push.PushTaskPacket;
import syvinex.supervisory.savethechildren.bangladesh.models.utils.SpinnerData;

public class PushTaskManager {
    DroidTool dt;
    Repository<PushTask> repo;
    SpinnerData spinnerData;
    public DynamicDataLoad configData;
    public PushTaskManager(DroidTool dt) {
        this.dt = dt;

        configData = new DynamicDataLoad(this.dt);
        repo = new Repository<>(this.dt.c, new PushTask());
        spinnerData = new SpinnerData();
    }

    public void showPushTaskSearchPopup() {
        final View dialogView = dt.popup.popupDialogWithoutTitle(R.layout.dialog_popup_push_task_search);
        // Set before the button and spinner lookups by id below, and cleared in the dismiss
        // listener.
        dt.setModalView(dialogView);

        dt.ui.button.getRes(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dt.popup.mPopupDialogNoTitle.dismiss();
            }
        });

        dt.ui.button.getRes(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int userId = dt.pref.getInt("UserId");
                // The spinner values are parsed as ints, so an unselected spinner sends 0, its
                // placeholder value. A non-numeric value would throw NumberFormatException. The
                // school code is kept as a string.
                int taskStatusId = Integer.parseInt(dt.ui.spinner.getValue(R.id.TaskStatus));
                int implementerId = Integer.parseInt(dt.ui.spinner.getValue(R.id.Implementer));
                int followupById = Integer.parseInt(dt.ui.spinner.getValue(R.id.FollowupBy));
                String rcNSchoolCode = dt.ui.spinner.getValue(R.id.RcNSchoolCode);

                PushTaskPacket taskPacket = new PushTaskPacket(userId, taskStatusId, implementerId, followupById, rcNSchoolCode);

                downloadPushTaskByUserId(dialogView, taskPacket);
            }
        });

        dt.popup.mPopupDialogNoTitle.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dt.setModalView(null);
            }
        });

        // The implementer and follow-up spinners each get their own array from the same user query
        // in DynamicDataLoad.
        dt.ui.spinner.bind(R.id.TaskStatus, spinnerData.pushTaskStatus);
        dt.ui.spinner.bind(R.id.RcNSchoolCode, configData.getRcNSchoolSpinner());
        dt.ui.spinner.bind(R.id.FollowupBy, configData.getUserDesignationComponent());
        dt.ui.spinner.bind(R.id.Implementer, configData.getUserDesignationComponent());
    }

    public void downloadPushTaskByUserId(final View dialogView, PushTaskPacket data) {
        dt.api.fetch(dt.gStr(R.string.fetch_fetching_text), dt.gStr(R.string.task_request), "PushTask", data,
                new ApiCall.onFetchCallListener() {
                    @Override
                    public void onHttpResponse(ApiResponse apiResponse) {
                        // The progress dialog is dismissed before the response is checked, so it
                        // closes whether the fetch worked or not.
                        dt.alert.progress.dismiss();
                        insertDataInList(dialogView, apiResponse);
                    }
                });
    }

    /**
     * Null response, unsuccessful response, null packet list and empty packet list all show the
     * same fetch-failed message, and the list is left unchanged.
     */
    private void insertDataInList(View view, ApiResponse apiResponse) {
        if(apiResponse != null) {
            if(apiResponse.isSuccess()) {
                if(apiResponse.getApiPacket().getPacketList() != null) {
                    if(apiResponse.getApiPacket().getPacketList().size() > 0) {
                        // The raw packet list is mapped to PushTask objects through the mapper,
                        // and the result is cast to ArrayList<PushTask>.
                        ArrayList<PushTask> values = (ArrayList<PushTask>)dt.mapper.JsonToModel((ArrayList)apiResponse.getApiPacket().getPacketList(), PushTask.class);
                        loadGuardianListView(view, values);
                    }else {
                        dt.msgError(dt.gStr(R.string.fetch_failed_text));
                    }
                }else {
                    dt.msgError(dt.gStr(R.string.fetch_failed_text));
                }
            }else {
                dt.msgError(dt.gStr(R.string.fetch_failed_text));
            }
        }else {
            dt.msgError(dt.gStr(R.string.fetch_failed_text));
        }
    }

    private void loadGuardianListView(View view, ArrayList<PushTask> value) {
        // The RecyclerView is looked up in the popup view passed down from the search click.
        RecyclerView guardianList = view.findViewById(R.id.mGuardianRecyclerView);

        // Toggles between the RecyclerView and the no-data message based on the list. It is only
        // reached here with a non-empty list.
        dt.ui.listView.itemList.showHideNoRecordMessage(dt.c, value, R.id.mGuardianRecyclerView, R.id.mGuardianNoDataMessage);

        // Tapping a row does nothing, and the swipe callback returns true for every position.
        dt.ui.listView.itemList.initList(guardianList, value, R.layout.adapter_recycler_style_ad_guardian, R.id.deleteRec, 1, 1, R.drawable.ic_action_sponsor_id, new ItemList.onPopupRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object value, int btn) {
            }
        }, null, new ItemList.onPopupRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int position) {
                return true;
            }
        }, null, dt.gStr(R.string.already_synced));
    }
}
