/*
 * Holds one MNCHN1 checklist record as public, mutable fields together with its list of step
 * objects, with no logic beyond accessors and a text form. Callers assign most fields directly;
 * setRecordId and setMCheckListMNCHN1Steps are the only setters, and getters exist only for
 * RecordId, ServerRecordId, VisitDate and ActualImplementationDate. toString emits every field in
 * declaration order and ends with the step list, so each step contributes its own RowId text.
 * Nothing is validated or derived, so whatever a caller stores is what the record holds.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_1;

import java.util.List;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseModel;

/**
 * One MNCHN1 home visit: household header, answers Q1-Q21 (Q6 and Q12 hold the selected checklist
 * codes), Q501-Q508 and the follow-up fields. Field names are the form's view ids, the table's
 * columns and the server's JSON keys.
 */
public class MCheckListMNCHN1 extends BaseModel {

    /**
     * Local key, first in toString so Repository takes it as the primary key.
     */
    public long RecordId;
    /**
     * Never set inside this class; it stays 0 until a caller assigns it and is only exposed
     * through getServerRecordId.
     */
    public long ServerRecordId;
    public String UUID;
    public String HomeName;
    public String HomeNo;
    public String HouseID;
    public String MSSCode;
    /**
     * VisitDate, VisitTime and LMPDate are free text; no date format or ordering between them is
     * enforced here.
     */
    public String VisitDate;
    public String VisitTime;
    public String PWomenName;
    public String LMPDate;
    public String VisitorName;
    public String VisitorDesignation;
    public String CounselorName;
    public String COName;
    /**
     * All answers, including the companion Q21_Rem1, are raw Strings with no parsing or
     * validation, so an unanswered question stays null.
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
    public String Q16;
    public String Q17;
    public String Q18;
    public String Q19;
    public String Q20;
    public String Q21;
    public String Q21_Rem1;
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
     * An int defaulting to 0, unlike the other follow-up fields, which are Strings that default to
     * null.
     */
    public int ImplementationStatus;

    /**
     * Named as the steps class, so bulkAdd finds the child table; saved apart from the master row.
     */
    public List<MCheckListMNCHN1Steps> MCheckListMNCHN1Steps;

    public MCheckListMNCHN1() {
    }

    public long getRecordId() {
        return RecordId;
    }

    /**
     * Paired with getRecordId; it overwrites the key with no check, so 0 or a duplicate value is
     * accepted as is.
     */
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
     * Stores the reference passed in; passing null makes toString print
     * MCheckListMNCHN1Steps=null, and an empty standard list prints as [].
     */
    public void setMCheckListMNCHN1Steps(List<MCheckListMNCHN1Steps> MCheckListMNCHN1Steps) {
        this.MCheckListMNCHN1Steps = MCheckListMNCHN1Steps;
    }

    @Override
    public String toString() {
        // Mirrors the declaration order one field per entry, so a field added to the class only
        // shows in the string if it is added here too; for instance HouseID set to H1 prints as
        // HouseID='H1'.
        return "MCheckListMNCHN1{" +
                "RecordId=" + RecordId +
                ", ServerRecordId=" + ServerRecordId +
                ", UUID='" + UUID + '\'' +
                ", HomeName='" + HomeName + '\'' +
                ", HomeNo='" + HomeNo + '\'' +
                ", HouseID='" + HouseID + '\'' +
                ", MSSCode='" + MSSCode + '\'' +
                ", VisitDate='" + VisitDate + '\'' +
                ", VisitTime='" + VisitTime + '\'' +
                ", PWomenName='" + PWomenName + '\'' +
                ", LMPDate='" + LMPDate + '\'' +
                ", VisitorName='" + VisitorName + '\'' +
                ", VisitorDesignation='" + VisitorDesignation + '\'' +
                ", CounselorName='" + CounselorName + '\'' +
                ", COName='" + COName + '\'' +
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
                ", Q16='" + Q16 + '\'' +
                ", Q17='" + Q17 + '\'' +
                ", Q18='" + Q18 + '\'' +
                ", Q19='" + Q19 + '\'' +
                ", Q20='" + Q20 + '\'' +
                ", Q21='" + Q21 + '\'' +
                ", Q21_Rem1='" + Q21_Rem1 + '\'' +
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
                ", MCheckListMNCHN1Steps=" + MCheckListMNCHN1Steps +
                '}';
    }
}
