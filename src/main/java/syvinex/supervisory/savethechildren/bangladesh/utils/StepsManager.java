/*
 * Drives two parallel chains of cascading spinners on a task form, one for the implementer and one
 * for the follow-up person, each going component, then designation, then user. initialSpinnerBinds
 * fills all six spinners; setAllCascade then registers change listeners so that a new component
 * rebinds the designation list and a new designation rebinds the user list, both through
 * configData. setSpinnerItem selects stored values and derives each chain's component from the
 * user id. The constructor builds the DynamicDataLoad and PushTaskManager helpers on the same
 * DroidTool, and searchPopUpListener routes the search button to the push-task popup.
 */
package syvinex.supervisory.savethechildren.bangladesh.utils;

import android.view.View;
import android.widget.AdapterView;

import base.library.droidTool.DroidTool;
import base.library.droidTool.dtlib.Ux;
import base.library.droidTool.model.SpinnerValue;

import syvinex.supervisory.savethechildren.bangladesh.R;

public class StepsManager {

    DroidTool dt;

    /**
     * Source of the component, designation and user lists, and of the user-to-component lookup
     * used by setSpinnerItem.
     */
    public DynamicDataLoad configData;

    public PushTaskManager pushTaskManager;

    public StepsManager(DroidTool dt) {
        this.dt = dt;
        this.configData = new DynamicDataLoad(this.dt);
        this.pushTaskManager = new PushTaskManager(this.dt);
    }

    /**
     * Each argument is captured by one listener and handed to cascadeBind with the rebuilt list:
     * the implementer string goes to the implementer user spinner and the designation strings go
     * to the designation spinners. Listeners are only registered here, and nothing is rebound
     * until a parent spinner changes.
     */
    public void setAllCascade(String implementer, String implementerDesignation, String followBy, String followByDesignation) {
        setCascadeUserImplement(implementer);
        setCascadeDesignationImplement(implementerDesignation);
        setCascadeUserFollowup(followBy);
        setCascadeDesignationFollowup(followByDesignation);
    }

    private void setCascadeDesignationImplement(final String id) {
        dt.ui.spinner.onChange(R.id.ImplementerComponentId, new Ux.onSpinnerChangeListener() {
            @Override
            public void onChange(AdapterView<?> parent, View view, int position, long id1) {
                // Reads the component selected at the moment of the change, so the designation
                // list follows the current component.
                SpinnerValue[] designationSpinner = configData.getDesignationSpinner(dt.ui.spinner.getValue(R.id.ImplementerComponentId));
                dt.ui.spinner.cascadeBind(R.id.ImplementerDesignationId, id, designationSpinner);
            }
        });
    }

    private void setCascadeUserImplement(final String id) {
        dt.ui.spinner.onChange(R.id.ImplementerDesignationId, new Ux.onSpinnerChangeListener() {
            @Override
            public void onChange(AdapterView<?> parent, View view, int position, long id1) {
                // Filters by both the component and the designation selected at the time of the
                // change.
                SpinnerValue[] userSpinner = configData.getUserSpinner(dt.ui.spinner.getValue(R.id.ImplementerComponentId), dt.ui.spinner.getValue(R.id.ImplementerDesignationId));
                dt.ui.spinner.cascadeBind(R.id.Implementer, id, userSpinner);
            }
        });
    }

    /**
     * Mirrors the implementer chain for the follow-up spinners; the two chains share no listener.
     */
    private void setCascadeDesignationFollowup(final String id) {
        dt.ui.spinner.onChange(R.id.FollowupByComponentId, new Ux.onSpinnerChangeListener() {
            @Override
            public void onChange(AdapterView<?> parent, View view, int position, long id1) {
                SpinnerValue[] designationSpinner = configData.getDesignationSpinner(dt.ui.spinner.getValue(R.id.FollowupByComponentId));
                dt.ui.spinner.cascadeBind(R.id.FollowupByDesignationId, id, designationSpinner);
            }
        });
    }

    private void setCascadeUserFollowup(final String id) {
        dt.ui.spinner.onChange(R.id.FollowupByDesignationId, new Ux.onSpinnerChangeListener() {
            @Override
            public void onChange(AdapterView<?> parent, View view, int position, long id1) {
                SpinnerValue[] userSpinner = configData.getUserSpinner(dt.ui.spinner.getValue(R.id.FollowupByComponentId), dt.ui.spinner.getValue(R.id.FollowupByDesignationId));
                dt.ui.spinner.cascadeBind(R.id.FollowupBy, id, userSpinner);
            }
        });
    }

    /**
     * Gives every spinner an initial list before any cascade listener has run; child lists are
     * requested with blank parent values since nothing is selected yet.
     */
    public void initialSpinnerBinds() {
        dt.ui.spinner.bind(R.id.Implementer, configData.getUserSpinner("", ""));
        dt.ui.spinner.bind(R.id.ImplementerDesignationId, configData.getDesignationSpinner(""));
        dt.ui.spinner.bind(R.id.ImplementerComponentId, configData.getComponentSpinner());

        dt.ui.spinner.bind(R.id.FollowupBy, configData.getUserSpinner("", ""));
        dt.ui.spinner.bind(R.id.FollowupByDesignationId, configData.getDesignationSpinner(""));
        dt.ui.spinner.bind(R.id.FollowupByComponentId, configData.getComponentSpinner());

    }

    /**
     * Each component is derived from its user id through configData rather than passed in. Values
     * are set parent first (component, designation, user) for each chain; followUpBy is the value
     * placed in the follow-up designation spinner.
     */
    public void setSpinnerItem(int implementerId, String implementerDesignation, int followUpId, String followUpBy) {

        String implementerComponent = configData.getComponentId(implementerId);
        String followUpComponent = configData.getComponentId(followUpId);
        dt.ui.spinner.set(R.id.ImplementerComponentId, implementerComponent);
        dt.ui.spinner.set(R.id.ImplementerDesignationId, implementerDesignation);
        dt.ui.spinner.set(R.id.Implementer, String.valueOf(implementerId));
        dt.ui.spinner.set(R.id.FollowupByComponentId, followUpComponent);
        dt.ui.spinner.set(R.id.FollowupByDesignationId, followUpBy);
        dt.ui.spinner.set(R.id.FollowupBy, String.valueOf(followUpId));
    }


    /**
     * Must run once the view holding R.id.mSearch exists; each click opens the push-task search
     * popup.
     */
    public void searchPopUpListener() {
        dt.ui.button.getRes(R.id.mSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pushTaskManager.showPushTaskSearchPopup();
            }
        });
    }
}
