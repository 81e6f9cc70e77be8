/*
 * Holds one row of the step list kept in MCheckListECCD2, adding only a long RowId to what
 * BaseDetails provides.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_2;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseDetails;

public class MCheckListECCD2Steps extends BaseDetails {
    public long RowId;

    public long getRowId() {
        return RowId;
    }

    public void setRowId(long rowId) {
        RowId = rowId;
    }

    @Override
    public String toString() {
        // Prints only RowId, so no inherited BaseDetails state appears in this string.
        return "MCheckListECCD2Steps{" +
                "RowId=" + RowId +
                '}';
    }
}
