/*
 * Wraps a single long RowId, defaulting to 0, in a BaseDetails subclass. toString prints only that
 * value, so RowId 4 gives MCheckListCP3Steps{RowId=4}.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_3;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseDetails;

public class MCheckListCP3Steps extends BaseDetails {

    public long RowId;

    public long getRowId() {
        return RowId;
    }

    public void setRowId(long rowId) {
        RowId = rowId;
    }

    @Override
    public String toString() {
        return "MCheckListCP3Steps{" +
                "RowId=" + RowId +
                '}';
    }
}
