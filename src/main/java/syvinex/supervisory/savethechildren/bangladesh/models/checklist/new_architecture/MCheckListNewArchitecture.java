package syvinex.supervisory.savethechildren.bangladesh.models.checklist.new_architecture;

import java.util.List;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseModel;

/**
 * Master row of the new-architecture checklist: only the visit header. The question answers are
 * kept as one MCheckListNewArchitectureDetails row per question, filled by the speed mapper.
 */
public class MCheckListNewArchitecture extends BaseModel {

    /**
     * Local key, first in toString so Repository takes it as the primary key.
     */
    public long RecordId;
    /**
     * ServerRecordId is separate from RecordId and stays 0 until assigned.
     */
    public long ServerRecordId;
    public String UUID;
    public String VisitorName;
    public String VisitorDesignation;
    public String VisitDate;

    /**
     * Named as the details class, so bulkAdd finds the child table; saved apart from the master row.
     */
    public List<MCheckListNewArchitectureDetails> MCheckListNewArchitectureDetails;

    /**
     * Leaves the details list null; nothing here creates an empty list.
     */
    public MCheckListNewArchitecture() {
    }

    /**
     * setRecordId is the only setter; the other fields are assigned directly.
     */
    public void setRecordId(long recordId) {
        RecordId = recordId;
    }

    public String getVisitDate() {
        return VisitDate;
    }

    @Override
    public String toString() {
        // The details list prints through each detail's toString: "[]" when empty, "null" when
        // never set.
        return "MCheckListNewArchitecture{" +
                "RecordId=" + RecordId +
                ", ServerRecordId=" + ServerRecordId +
                ", UUID='" + UUID + '\'' +
                ", VisitorName='" + VisitorName + '\'' +
                ", VisitorDesignation='" + VisitorDesignation + '\'' +
                ", VisitDate='" + VisitDate + '\'' +
                ", MCheckListNewArchitectureDetails=" + MCheckListNewArchitectureDetails +
                '}';
    }
}
