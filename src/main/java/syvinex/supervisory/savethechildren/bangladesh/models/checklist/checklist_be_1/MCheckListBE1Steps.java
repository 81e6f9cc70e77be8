/*
 * Holds one BE1 checklist step row whose only own field is a long RowId, 0 until set; toString
 * prints just that, e.g. MCheckListBE1Steps{RowId=4}.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_1;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseDetails;

public class MCheckListBE1Steps extends BaseDetails {

    public long RowId;

    public MCheckListBE1Steps()
    {}

    public long getRowId() {
        return RowId;
    }

    public void setRowId(long rowId) {
        RowId = rowId;
    }

    @Override
    public String toString() {
        return "MCheckListBE1Steps{" +
                "RowId=" + RowId +
                '}';
    }
}
