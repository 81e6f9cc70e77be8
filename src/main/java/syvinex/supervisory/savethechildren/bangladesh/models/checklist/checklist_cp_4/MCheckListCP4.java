/*
 * Holds one CP4 visit as public fields set and read directly by callers, with its steps kept on
 * the same object in a list of MCheckListCP4Steps. Getters return the keys and two dates
 * unchanged, and setters replace the local key and attach the steps. toString writes every field,
 * then the steps, in declaration order. This record has only Q1-Q15 before the follow-up fields,
 * with no Q501-Q508 block.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_4;

import java.util.List;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseModel;

/**
 * One CP4 visit: header, guardian counts, fifteen answers and the follow-up fields. Field names are
 * the form's view ids, the table's columns and the server's JSON keys.
 */
public class MCheckListCP4 extends BaseModel {

    /**
     * Local key, first in toString so Repository takes it as the primary key.
     */
    public long RecordId;
    public long ServerRecordId;
    public String UUID;
    public String VisitorName;
    public String VisitorDesignation;
    public String VisitDate;
    public String StartTime;
    public String EndTime;
    /**
     * Two independent ints with no check that PresentGuardian stays at or below TotalGuardian;
     * unset counts read 0.
     */
    public int TotalGuardian;
    public int PresentGuardian;
    public String FacilitatorName;
    public String FacilitatorDesignation;
    /**
     * Q1 to Q15 hold answers as Strings, null until the form sets them.
     */
    public String Q1;
    public String Q2;
    public String Q3;
    public String Q4;
    public String Q5;
    public String Q6;
    public String Q7;
    public String Q8;
    public String Q9;
    public String Q10;
    public String Q11;
    public String Q12;
    public String Q13;
    public String Q14;
    public String Q15;
    /**
     * Follow-up fields come straight after Q15: HowResolved and ActualImplementationDate are free
     * Strings, and ImplementationStatus is an int defaulting to 0.
     */
    public String HowResolved;
    public String ActualImplementationDate;
    public int ImplementationStatus;

    /**
     * Named as the steps class, so bulkAdd finds the child table; saved apart from the master row.
     */
    public List<MCheckListCP4Steps> MCheckListCP4Steps;

    /**
     * Leaves all fields at Java defaults, null and 0.
     */
    public MCheckListCP4() {
    }

    public long getRecordId() {
        return RecordId;
    }

    public void setRecordId(long recordId) {
        RecordId = recordId;
    }

    /**
     * Returns 0 until a server id has been assigned.
     */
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
     * Assigns the caller's list itself, with no copy and no null check.
     */
    public void setMCheckListCP4Steps(List<MCheckListCP4Steps> MCheckListCP4Steps) {
        this.MCheckListCP4Steps = MCheckListCP4Steps;
    }

    @Override
    public String toString() {
        // A null String prints as 'null' inside its quotes, e.g. FacilitatorDesignation='null',
        // and a null step list prints as MCheckListCP4Steps=null.
        return "MCheckListCP4{" +
                "RecordId=" + RecordId +
                ", ServerRecordId=" + ServerRecordId +
                ", UUID='" + UUID + '\'' +
                ", VisitorName='" + VisitorName + '\'' +
                ", VisitorDesignation='" + VisitorDesignation + '\'' +
                ", VisitDate='" + VisitDate + '\'' +
                ", StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", TotalGuardian=" + TotalGuardian +
                ", PresentGuardian=" + PresentGuardian +
                ", FacilitatorName='" + FacilitatorName + '\'' +
                ", FacilitatorDesignation='" + FacilitatorDesignation + '\'' +
                ", Q1='" + Q1 + '\'' +
                ", Q2='" + Q2 + '\'' +
                ", Q3='" + Q3 + '\'' +
                ", Q4='" + Q4 + '\'' +
                ", Q5='" + Q5 + '\'' +
                ", Q6='" + Q6 + '\'' +
                ", Q7='" + Q7 + '\'' +
                ", Q8='" + Q8 + '\'' +
                ", Q9='" + Q9 + '\'' +
                ", Q10='" + Q10 + '\'' +
                ", Q11='" + Q11 + '\'' +
                ", Q12='" + Q12 + '\'' +
                ", Q13='" + Q13 + '\'' +
                ", Q14='" + Q14 + '\'' +
                ", Q15='" + Q15 + '\'' +
                ", HowResolved='" + HowResolved + '\'' +
                ", ActualImplementationDate='" + ActualImplementationDate + '\'' +
                ", ImplementationStatus=" + ImplementationStatus +
                ", MCheckListCP4Steps=" + MCheckListCP4Steps +
                '}';
    }
}
