/*
 * Holds one step row for MCheckListBE2's list: a public long RowId, starting at 0, added to
 * whatever BaseDetails declares; toString prints RowId alone.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_2;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseDetails;

public class MCheckListBE2Steps extends BaseDetails {
    public long RowId;

    public long getRowId() {
        return RowId;
    }

    public void setRowId(long rowId) {
        RowId = rowId;
    }


    @Override
    public String toString() {
        return "MCheckListBE2Steps{" +
                "RowId=" + RowId +
                '}';
    }
}
