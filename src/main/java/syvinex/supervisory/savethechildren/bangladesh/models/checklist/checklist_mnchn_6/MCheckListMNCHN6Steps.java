package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_6;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseDetails;

/**
 * One step row of an MCheckListMNCHN6, identified by RowId. Any other data comes from BaseDetails.
 */
public class MCheckListMNCHN6Steps extends BaseDetails {

    /**
     * A long, so it stays 0 until a row id is assigned; toString reports this field only.
     */
    public long RowId;

    public MCheckListMNCHN6Steps() {
    }

    /**
     * Only RowId; Repository appends the BaseDetails columns itself.
     */
    @Override
    public String toString() {
        return "MCheckListMNCHN6Steps{" +
                "RowId=" + RowId +
                '}';
    }
}
