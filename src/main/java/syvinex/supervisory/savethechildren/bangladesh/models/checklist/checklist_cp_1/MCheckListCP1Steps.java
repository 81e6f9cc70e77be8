/*
 * A row type for MCheckListCP1 adding a RowId, default 0, to BaseDetails; toString prints only
 * RowId, so inherited fields never show in the output.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_1;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseDetails;

public class MCheckListCP1Steps extends BaseDetails {

    public long RowId;

    public long getRowId() {
        return RowId;
    }

    public void setRowId(long rowId) {
        RowId = rowId;
    }

    public MCheckListCP1Steps() {
    }

    @Override
    public String toString() {
        return "MCheckListCP1Steps{" +
                "RowId=" + RowId +
                '}';
    }
}
