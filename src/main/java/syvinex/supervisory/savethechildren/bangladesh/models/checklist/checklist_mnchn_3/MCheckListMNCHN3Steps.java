package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_3;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseDetails;

/**
 * One step row of an MCheckListMNCHN3, identified by RowId. Any other data comes from BaseDetails.
 */
public class MCheckListMNCHN3Steps extends BaseDetails {

    /**
     * A long that is 0 after the no-argument constructor. Nothing in this class assigns it.
     */
    public long RowId;

    public MCheckListMNCHN3Steps() {
    }

    /**
     * Only RowId; Repository appends the BaseDetails columns itself.
     */
    @Override
    public String toString() {
        return "MCheckListMNCHN3Steps{" +
                "RowId=" + RowId +
                '}';
    }
}
