package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_4;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseDetails;

/**
 * One step row of an MCheckListECCD4, identified by RowId. Any other data comes from BaseDetails.
 */
public class MCheckListECCD4Steps extends BaseDetails {

    /**
     * A long that is 0 after the no-argument constructor. Nothing in this class assigns it.
     */
    public long RowId;

    public MCheckListECCD4Steps() {
    }

    /**
     * Only RowId; Repository appends the BaseDetails columns itself.
     */
    @Override
    public String toString() {
        return "MCheckListECCD4Steps{" +
                "RowId=" + RowId +
                '}';
    }
}
