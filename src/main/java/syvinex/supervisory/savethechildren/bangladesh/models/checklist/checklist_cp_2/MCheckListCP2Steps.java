/*
 * Wraps a single long RowId, defaulting to 0, in a BaseDetails subclass. toString shows only that
 * value, so RowId 3 prints as MCheckListCP2Steps{RowId=3}.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_2;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseDetails;

public class MCheckListCP2Steps extends BaseDetails {

    public long RowId;

    public long getRowId() {
        return RowId;
    }

    public void setRowId(long rowId) {
        RowId = rowId;
    }

    @Override
    public String toString() {
        return "MCheckListCP2Steps{" +
                "RowId=" + RowId +
                '}';
    }
}
