package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_4;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseDetails;

/**
 * One step row of an MCheckListCP4, identified by RowId. Any other data comes from BaseDetails.
 */
public class MCheckListCP4Steps extends BaseDetails {

    /**
     * Starts at 0 until set; this is the only field the class adds to BaseDetails.
     */
    public long RowId;

    public MCheckListCP4Steps() {
    }

    /**
     * Only RowId; Repository appends the BaseDetails columns itself.
     */
    @Override
    public String toString() {
        return "MCheckListCP4Steps{" +
                "RowId=" + RowId +
                '}';
    }
}
