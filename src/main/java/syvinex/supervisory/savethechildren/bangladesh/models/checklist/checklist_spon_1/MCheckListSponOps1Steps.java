/*
 * Element type of the step list in MCheckListSponOps1, adding only a long RowId (0 until set) to
 * BaseDetails. Its toString prints just that id, for example MCheckListSponOps1Steps{RowId=3}.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_spon_1;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseDetails;

public class MCheckListSponOps1Steps extends BaseDetails {
    public long RowId;

    public long getRowId() {
        return RowId;
    }

    public void setRowId(long rowId) {
        RowId = rowId;
    }

    @Override
    public String toString() {
        return "MCheckListSponOps1Steps{" +
                "RowId=" + RowId +
                '}';
    }
}
