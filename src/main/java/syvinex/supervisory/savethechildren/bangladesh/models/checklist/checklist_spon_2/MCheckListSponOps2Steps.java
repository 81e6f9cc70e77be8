/*
 * One step row held in the list of MCheckListSponOps2. It adds a long RowId, which is 0 until set,
 * to BaseDetails, and its toString prints only RowId.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_spon_2;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseDetails;

public class MCheckListSponOps2Steps extends BaseDetails
{
    public long RowId;

    public long getRowId() { return RowId; }

    public void setRowId(long rowId) { RowId = rowId; }

    @Override
    public String toString() {
        return "MCheckListSponOps2Steps{" +
                "RowId=" + RowId +
                '}';
    }
}
