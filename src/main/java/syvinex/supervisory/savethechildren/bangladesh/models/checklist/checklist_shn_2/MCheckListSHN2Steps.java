/*
 * Models one step row held in MCheckListSHN2's list. It has a public RowId with a getter and
 * setter, and an unset row prints as MCheckListSHN2Steps{RowId=0}.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_shn_2;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseDetails;

public class MCheckListSHN2Steps extends BaseDetails {

    public long RowId;

    public long getRowId() {
        return RowId;
    }

    public void setRowId(long rowId) {
        RowId = rowId;
    }

    @Override
    public String toString() {
        return "MCheckListSHN2Steps{"
                +"RowId=" + RowId
                + '}';
    }
}
