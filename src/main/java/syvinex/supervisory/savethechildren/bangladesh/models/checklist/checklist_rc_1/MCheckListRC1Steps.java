/*
 * Models one step row of the RC1 checklist. It holds a public RowId with a getter and setter, and
 * its toString prints only RowId, beside whatever BaseDetails adds.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_rc_1;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseDetails;

public class MCheckListRC1Steps extends BaseDetails {
    public long RowId;

    public long getRowId() {
        return RowId;
    }

    public void setRowId(long rowId) {
        RowId = rowId;
    }

    @Override
    public String toString() {
        return "MCheckListRC1Steps{"
                + "RowId=" + RowId
                + '}';
    }
}
