/*
 * Adds a long RowId to BaseDetails for one step row of an MCheckListAD record; toString shows only
 * RowId, for example MCheckListADSteps{RowId=5}, and none of the base class fields.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_ad;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseDetails;

public class MCheckListADSteps extends BaseDetails {
    public long RowId;

    public long getRowId() {
        return RowId;
    }

    public void setRowId(long rowId) {
        RowId = rowId;
    }

    @Override
    public String toString() {
        return "MCheckListADSteps{" +
                "RowId=" + RowId +
                '}';
    }
}
