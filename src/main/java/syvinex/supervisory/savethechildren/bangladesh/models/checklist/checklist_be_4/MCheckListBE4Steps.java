/*
 * Holds one step row for the list in MCheckListBE4: a long RowId that starts at 0, with accessors
 * and a toString that prints only RowId and no BaseDetails state.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_4;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseDetails;

public class MCheckListBE4Steps extends BaseDetails{
    public long RowId;

    public long getRowId() {
        return RowId;
    }

    public void setRowId(long rowId) {
        RowId = rowId;
    }

    @Override
    public String toString() {
        return "MCheckListBE4Steps{" +
                "RowId=" + RowId +
                '}';
    }
}
