/*
 * Models one step row held in MCheckListSHN1's list. It has a public RowId with a getter and
 * setter, and an unset row prints as MCheckListSHN1Steps{RowId=0}.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_shn_1;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseDetails;

public class MCheckListSHN1Steps extends BaseDetails {

    public long RowId;

    public long getRowId() {
        return RowId;
    }

    public void setRowId(long rowId) {
        RowId = rowId;
    }

    @Override
    public String toString() {
        return "MCheckListSHN1Steps{"
                +"RowId=" + RowId
                + '}';
    }
}
