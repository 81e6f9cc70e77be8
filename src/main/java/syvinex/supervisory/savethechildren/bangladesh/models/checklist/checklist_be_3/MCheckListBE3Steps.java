package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_3;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseDetails;

/**
 * One step row of an MCheckListBE3, identified by RowId. Any other data comes from BaseDetails.
 */
public class MCheckListBE3Steps extends BaseDetails {

    /**
     * Starts at 0 until set; this is the only field the class adds to BaseDetails.
     */
    public long RowId;

    public MCheckListBE3Steps() {
    }

    /**
     * Only RowId; Repository appends the BaseDetails columns itself.
     */
    @Override
    public String toString() {
        return "MCheckListBE3Steps{" +
                "RowId=" + RowId +
                '}';
    }
}
