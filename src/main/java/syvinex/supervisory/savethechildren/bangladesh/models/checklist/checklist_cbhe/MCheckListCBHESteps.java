/*
 * A row type for MCheckListCBHE that adds a RowId, default 0, to BaseDetails; its toString prints
 * only RowId, leaving inherited fields out of the output.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cbhe;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseDetails;

public class MCheckListCBHESteps extends BaseDetails {


    public long RowId;

    public long getRowId() {
        return RowId;
    }

    public void setRowId(long rowId) {
        RowId = rowId;
    }

    public MCheckListCBHESteps() {
    }

    @Override
    public String toString() {
        return "MCheckListCBHESteps{" +
                "RowId=" + RowId +
                '}';
    }
}
