/*
 * Holds one AD2 checklist step row whose only own field is a long RowId, 0 until set; toString
 * prints just that, e.g. MCheckListAD2Steps{RowId=7}.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_ad_2;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseDetails;

public class MCheckListAD2Steps extends BaseDetails {

    public long RowId;

    public MCheckListAD2Steps()
    {}

    public long getRowId() {
        return RowId;
    }

    public void setRowId(long rowId) {
        RowId = rowId;
    }

    @Override
    public String toString() {
        return "MCheckListAD2Steps{" +
                "RowId=" + RowId +
                '}';
    }
}
