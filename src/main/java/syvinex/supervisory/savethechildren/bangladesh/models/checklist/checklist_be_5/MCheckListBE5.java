/*
 * Holds one BE5 group visit as public fields that callers fill and read directly, with its steps
 * kept alongside in a list of MCheckListBE5Steps. Getters cover the two keys and the two dates,
 * and setters cover the local key and the step list. toString writes all fields, then the steps,
 * in declaration order. Nothing here checks or derives a value.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_5;

import java.util.List;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseModel;

/**
 * One BE5 visit: group header, five answers, Q501-Q508 and the follow-up fields. Field names are
 * the form's view ids, the table's columns and the server's JSON keys.
 */
public class MCheckListBE5 extends BaseModel {

    /**
     * Local key, first in toString so Repository takes it as the primary key.
     */
    public long RecordId;
    public long ServerRecordId;
    public String UUID;
    /**
     * Kept as a String with no parsing, so getVisitDate returns exactly what was stored, possibly
     * null.
     */
    public String VisitDate;
    public String StartTime;
    public String EndTime;
    public String AreaName;
    public String FacilitatorName;
    public String TrainingStatus;
    /**
     * An int id, so an unset group reads 0; no lookup or range check happens here.
     */
    public int GroupId;
    /**
     * Only five answers, each a free String that stays null when unanswered.
     */
    public String Q1;
    public String Q2;
    public String Q3;
    public String Q4;
    public String Q5;
    public String Q501;
    public String Q502;
    public String Q503;
    public String Q504;
    public String Q505;
    public String Q506;
    public String Q507;
    public String Q508;
    public String HowResolved;
    public String ActualImplementationDate;
    /**
     * An int code with no range check here; 0 is both the default and any status the form encodes
     * as 0.
     */
    public int ImplementationStatus;

    /**
     * Named as the steps class, so bulkAdd finds the child table; saved apart from the master row.
     */
    public List<MCheckListBE5Steps> MCheckListBE5Steps;

    /**
     * Leaves all fields at Java defaults: null Strings and list, 0 for the ints and longs.
     */
    public MCheckListBE5() {
    }

    public long getRecordId() {
        return RecordId;
    }

    public void setRecordId(long recordId) {
        RecordId = recordId;
    }

    public long getServerRecordId() {
        return ServerRecordId;
    }

    public String getVisitDate() {
        return VisitDate;
    }

    public String getActualImplementationDate() {
        return ActualImplementationDate;
    }

    /**
     * Keeps a reference to the caller's list, not a copy; passing null leaves toString printing
     * MCheckListBE5Steps=null.
     */
    public void setMCheckListBE5Steps(List<MCheckListBE5Steps> MCheckListBE5Steps) {
        this.MCheckListBE5Steps = MCheckListBE5Steps;
    }

    @Override
    public String toString() {
        // Quotes surround String values only, so GroupId=4 prints bare while AreaName prints
        // inside single quotes, and a null String prints as 'null'.
        return "MCheckListBE5{" +
                "RecordId=" + RecordId +
                ", ServerRecordId=" + ServerRecordId +
                ", UUID='" + UUID + '\'' +
                ", VisitDate='" + VisitDate + '\'' +
                ", StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", AreaName='" + AreaName + '\'' +
                ", FacilitatorName='" + FacilitatorName + '\'' +
                ", TrainingStatus='" + TrainingStatus + '\'' +
                ", GroupId=" + GroupId +
                ", Q1='" + Q1 + '\'' +
                ", Q2='" + Q2 + '\'' +
                ", Q3='" + Q3 + '\'' +
                ", Q4='" + Q4 + '\'' +
                ", Q5='" + Q5 + '\'' +
                ", Q501='" + Q501 + '\'' +
                ", Q502='" + Q502 + '\'' +
                ", Q503='" + Q503 + '\'' +
                ", Q504='" + Q504 + '\'' +
                ", Q505='" + Q505 + '\'' +
                ", Q506='" + Q506 + '\'' +
                ", Q507='" + Q507 + '\'' +
                ", Q508='" + Q508 + '\'' +
                ", HowResolved='" + HowResolved + '\'' +
                ", ActualImplementationDate='" + ActualImplementationDate + '\'' +
                ", ImplementationStatus=" + ImplementationStatus +
                ", MCheckListBE5Steps=" + MCheckListBE5Steps +
                '}';
    }
}
