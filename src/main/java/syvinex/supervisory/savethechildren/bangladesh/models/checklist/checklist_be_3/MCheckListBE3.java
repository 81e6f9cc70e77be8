/*
 * Holds one BE3 checklist visit as public fields that callers fill and read directly. The visit is
 * the master record, and its steps travel with it in a list of MCheckListBE3Steps on the same
 * object. There are getters for the two keys and two dates, a setter for the local key and a
 * setter for the step list. toString renders every field, then the step list, as one text in
 * declaration order. No method validates, derives or converts anything, so counts, answers and
 * dates keep exactly what the caller assigns.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_3;

import java.util.List;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseModel;

/**
 * One BE3 visit: header, attendance counts, 25 yes/no answers, the decisions page, Q501-Q508 and
 * the follow-up fields. Field names are the form's view ids, the table's columns and the server's
 * JSON keys.
 */
public class MCheckListBE3 extends BaseModel {

    /**
     * Local key, first in toString so Repository takes it as the primary key.
     */
    public long RecordId;
    /**
     * Separate from RecordId; as a long it reads 0 until a caller assigns it, and
     * getServerRecordId hands it back unchanged.
     */
    public long ServerRecordId;
    /**
     * Nothing in this class generates it, so it stays null until set, and toString then prints
     * UUID='null'.
     */
    public String UUID;
    public String VisitorName;
    public String VisitorDesignation;
    /**
     * Dates and times are plain Strings with no parsing or format check here, so whatever text the
     * form supplies is kept as is.
     */
    public String VisitDate;
    public String StartTime;
    public String EndTime;
    // DeadLine is a master date field, apart from the steps' Deadline.
    public String DeadLine;
    /**
     * Counts are ints, so an untouched count reads 0 and cannot be told apart from an entered
     * zero.
     */
    public int AttendBoys;
    public int AttendGirls;
    /**
     * Not derived from the two fields above; with 12 boys and 15 girls it holds 27 only if the
     * caller stores 27.
     */
    public int TotalAttendee;
    public int PreviousDecissionApplied;
    public int TotalDecissionTaken;
    /**
     * Q1 to Q25 are Strings, so each answer keeps whatever text the form writes, and an unanswered
     * one stays null.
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
    public String Q22;
    public String Q23;
    public String Q24;
    public String Q25;
    public String DecisionsTaken;
    public String ResponsiblePersonnel;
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
    public int ImplementationStatus;

    /**
     * Named as the steps class, so bulkAdd finds the child table; saved apart from the master row.
     */
    public List<MCheckListBE3Steps> MCheckListBE3Steps;

    /**
     * Leaves every field at its Java default: null for the Strings and the step list, 0 for the
     * numbers.
     */
    public MCheckListBE3() {
    }

    public long getRecordId() {
        return RecordId;
    }

    /**
     * Overwrites the local key only; ServerRecordId and UUID are left as they were.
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
     * Stores the caller's list itself rather than a copy, so later additions to that list show up
     * here and in toString.
     */
    public void setMCheckListBE3Steps(List<MCheckListBE3Steps> MCheckListBE3Steps) {
        this.MCheckListBE3Steps = MCheckListBE3Steps;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and numbers are bare, and a null String prints as
        // 'null', so a null VisitorName gives VisitorName='null'. Values are inserted without
        // escaping, and a null step list prints as MCheckListBE3Steps=null.
        return "MCheckListBE3{" +
                "RecordId=" + RecordId +
                ", ServerRecordId=" + ServerRecordId +
                ", UUID='" + UUID + '\'' +
                ", VisitorName='" + VisitorName + '\'' +
                ", VisitorDesignation='" + VisitorDesignation + '\'' +
                ", VisitDate='" + VisitDate + '\'' +
                ", StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", DeadLine='" + DeadLine + '\'' +
                ", AttendBoys=" + AttendBoys +
                ", AttendGirls=" + AttendGirls +
                ", TotalAttendee=" + TotalAttendee +
                ", PreviousDecissionApplied=" + PreviousDecissionApplied +
                ", TotalDecissionTaken=" + TotalDecissionTaken +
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
                ", Q22='" + Q22 + '\'' +
                ", Q23='" + Q23 + '\'' +
                ", Q24='" + Q24 + '\'' +
                ", Q25='" + Q25 + '\'' +
                ", DecisionsTaken='" + DecisionsTaken + '\'' +
                ", ResponsiblePersonnel='" + ResponsiblePersonnel + '\'' +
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
                ", MCheckListBE3Steps=" + MCheckListBE3Steps +
                '}';
    }
}
