/*
 * Holds one MNCHN6 visit as a plain model whose public fields carry all the data, with a toString
 * that lists every field in declaration order and the steps list last. Repository relies on that
 * toString: it takes the first entry as the key, so toString has to stay in step with the fields
 * whenever one is added, renamed or moved. Callers set the local key through setRecordId and
 * attach the steps through setMCheckListMNCHN6Steps, and a few getters expose the keys and dates.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_6;

import java.util.List;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseModel;

/**
 * One MNCHN6 home visit: child and delivery header, answers Q1-Q18 (Q11 holds the selected
 * checklist codes), Q501-Q508 and the follow-up fields. Field names are the form's view ids, the
 * table's columns and the server's JSON keys.
 */
public class MCheckListMNCHN6 extends BaseModel {

    /**
     * Local key, first in toString so Repository takes it as the primary key.
     */
    public long RecordId;
    /**
     * Like every long and int field here, it stays 0 until something sets it.
     */
    public long ServerRecordId;
    public String UUID;
    /**
     * VisitDate and VisitTime are plain Strings, and this class enforces no format on them.
     */
    public String VisitDate;
    public String VisitTime;
    public String CounselorName;
    public String ResourceCenterName;
    public String ResourceCenterCode;
    public String HouseName;
    public String HouseCode;
    public String HouseNo;
    // ChildNam is spelled as the form spells it.
    public String ChildNam;
    /**
     * Age is stored as text like the other header fields, so any arithmetic on it needs parsing
     * elsewhere.
     */
    public String Age;
    public String RDWName;
    public String RDWAge;
    public String PlaceOfDelivery;
    public String Gender;
    /**
     * Every answer is held as a String whatever the question type, and nothing in this class
     * validates or parses it.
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
    /**
     * Q12 is split into eighteen columns, Q12_1 to Q12_18, one per item, so adding an item means
     * adding a field here and the matching entry in toString.
     */
    public String Q12_1;
    public String Q12_2;
    public String Q12_3;
    public String Q12_4;
    public String Q12_5;
    public String Q12_6;
    public String Q12_7;
    public String Q12_8;
    public String Q12_9;
    public String Q12_10;
    public String Q12_11;
    public String Q12_12;
    public String Q12_13;
    public String Q12_14;
    public String Q12_15;
    public String Q12_16;
    public String Q12_17;
    public String Q12_18;
    public String Q13;
    public String Q14;
    public String Q15;
    public String Q16;
    public String Q17;
    public String Q18;
    /**
     * The Q501 to Q508 answers come after Q18 in toString, in the same order as they are declared.
     */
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
     * ImplementationStatus is the only int among the answer fields, so toString prints it without
     * quotes and it reads 0 when unset.
     */
    public int ImplementationStatus;

    /**
     * Named as the steps class, so bulkAdd finds the child table; saved apart from the master row.
     */
    public List<MCheckListMNCHN6Steps> MCheckListMNCHN6Steps;

    /**
     * Leaves every String null, every number 0 and the steps list null.
     */
    public MCheckListMNCHN6() {
    }

    /**
     * Returns 0 until setRecordId has been called.
     */
    public long getRecordId() {
        return RecordId;
    }

    /**
     * Only the master key changes here, and rows already in the steps list are not touched.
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

    /**
     * Returns null when no implementation date has been set.
     */
    public String getActualImplementationDate() {
        return ActualImplementationDate;
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to that list show here, and
     * null is accepted.
     */
    public void setMCheckListMNCHN6Steps(List<MCheckListMNCHN6Steps> MCheckListMNCHN6Steps) {
        this.MCheckListMNCHN6Steps = MCheckListMNCHN6Steps;
    }

    @Override
    public String toString() {
        // Quotes each String but not the three numeric fields. A null String prints as 'null', so
        // a missing UUID gives UUID='null', and a null steps list gives
        // MCheckListMNCHN6Steps=null. Otherwise each step prints through its own toString, which
        // shows only its RowId.
        return "MCheckListMNCHN6{" +
                "RecordId=" + RecordId +
                ", ServerRecordId=" + ServerRecordId +
                ", UUID='" + UUID + '\'' +
                ", VisitDate='" + VisitDate + '\'' +
                ", VisitTime='" + VisitTime + '\'' +
                ", CounselorName='" + CounselorName + '\'' +
                ", ResourceCenterName='" + ResourceCenterName + '\'' +
                ", ResourceCenterCode='" + ResourceCenterCode + '\'' +
                ", HouseName='" + HouseName + '\'' +
                ", HouseCode='" + HouseCode + '\'' +
                ", HouseNo='" + HouseNo + '\'' +
                ", ChildNam='" + ChildNam + '\'' +
                ", Age='" + Age + '\'' +
                ", RDWName='" + RDWName + '\'' +
                ", RDWAge='" + RDWAge + '\'' +
                ", PlaceOfDelivery='" + PlaceOfDelivery + '\'' +
                ", Gender='" + Gender + '\'' +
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
                ", Q12_1='" + Q12_1 + '\'' +
                ", Q12_2='" + Q12_2 + '\'' +
                ", Q12_3='" + Q12_3 + '\'' +
                ", Q12_4='" + Q12_4 + '\'' +
                ", Q12_5='" + Q12_5 + '\'' +
                ", Q12_6='" + Q12_6 + '\'' +
                ", Q12_7='" + Q12_7 + '\'' +
                ", Q12_8='" + Q12_8 + '\'' +
                ", Q12_9='" + Q12_9 + '\'' +
                ", Q12_10='" + Q12_10 + '\'' +
                ", Q12_11='" + Q12_11 + '\'' +
                ", Q12_12='" + Q12_12 + '\'' +
                ", Q12_13='" + Q12_13 + '\'' +
                ", Q12_14='" + Q12_14 + '\'' +
                ", Q12_15='" + Q12_15 + '\'' +
                ", Q12_16='" + Q12_16 + '\'' +
                ", Q12_17='" + Q12_17 + '\'' +
                ", Q12_18='" + Q12_18 + '\'' +
                ", Q13='" + Q13 + '\'' +
                ", Q14='" + Q14 + '\'' +
                ", Q15='" + Q15 + '\'' +
                ", Q16='" + Q16 + '\'' +
                ", Q17='" + Q17 + '\'' +
                ", Q18='" + Q18 + '\'' +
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
                ", MCheckListMNCHN6Steps=" + MCheckListMNCHN6Steps +
                '}';
    }
}
