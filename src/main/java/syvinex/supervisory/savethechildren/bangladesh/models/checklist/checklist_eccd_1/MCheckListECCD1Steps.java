package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_1;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseDetails;

/**
 * One step row of an MCheckListECCD1, identified by RowId. Any other data comes from BaseDetails.
 */
public class MCheckListECCD1Steps extends BaseDetails {

    /**
     * Starts at 0 until set; this is the only field the class adds to BaseDetails.
     */
    public long RowId;

    public MCheckListECCD1Steps() {
    }

    /**
     * Only RowId; Repository appends the BaseDetails columns itself.
     */
    @Override
    public String toString() {
        return "MCheckListECCD1Steps{" +
                "RowId=" + RowId +
                '}';
    }
}
