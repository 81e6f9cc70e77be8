package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_2;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseDetails;

/**
 * One step row of an MCheckListMNCHN2, identified by RowId. Any other data comes from BaseDetails.
 */
public class MCheckListMNCHN2Steps extends BaseDetails {

    /**
     * A long that is 0 after the no-argument constructor. Nothing in this class assigns it.
     */
    public long RowId;

    public MCheckListMNCHN2Steps() {
    }

    /**
     * Only RowId; Repository appends the BaseDetails columns itself.
     */
    @Override
    public String toString() {
        return "MCheckListMNCHN2Steps{" +
                "RowId=" + RowId +
                '}';
    }
}
