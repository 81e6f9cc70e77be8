package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_3;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseDetails;

/**
 * One step row of an MCheckListECCD3, identified by RowId. Any other data comes from BaseDetails.
 */
public class MCheckListECCD3Steps extends BaseDetails {

    /**
     * Starts at 0 until set; this is the only field the class adds to BaseDetails.
     */
    public long RowId;

    public MCheckListECCD3Steps() {
    }

    /**
     * Only RowId; Repository appends the BaseDetails columns itself.
     */
    @Override
    public String toString() {
        return "MCheckListECCD3Steps{" +
                "RowId=" + RowId +
                '}';
    }
}
