/*
 * Holds one MNCHN4 checklist record as public fields, including male and female attendance counts
 * split into old, new and total, and a list of step objects. Callers fill the fields directly;
 * setters exist only for RecordId and the step list. toString writes out every field in
 * declaration order followed by the steps' own text. None of the counts are computed here, so
 * their consistency is up to whoever assigns them.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_4;

import java.util.List;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseModel;

/**
 * One MNCHN4 session visit: resource centre header, old/new attendance counts with their totals,
 * answers Q1-Q13, Q501-Q508 and the follow-up fields. Field names are the form's view ids, the
 * table's columns and the server's JSON keys.
 */
public class MCheckListMNCHN4 extends BaseModel {

    /**
     * Local key, first in toString so Repository takes it as the primary key.
     */
    public long RecordId;
    public long ServerRecordId;
    public String UUID;
    public String ResourceCenterName;
    public String ResourceCenterCode;
    public String EducatorName;
    public String VisitorName;
    public String VisitorDesignation;
    /**
     * VisitDate is kept as text; getVisitDate returns it as stored, with no parsing or format
     * check.
     */
    public String VisitDate;
    public String VisitTime;
    public String DiscussionSubject;
    /**
     * MaleTotal and FemaleTotal are stored, not derived: with MaleOld 3 and MaleNew 2, MaleTotal
     * stays 0 until a caller assigns 5, since nothing here adds them.
     */
    public int MaleOld;
    public int MaleNew;
    public int MaleTotal;
    /**
     * Same rule for the female counts; the class never recomputes FemaleTotal from FemaleOld and
     * FemaleNew.
     */
    public int FemaleOld;
    public int FemaleNew;
    public int FemaleTotal;
    /**
     * An int that stays 0 when unset, with no range check.
     */
    public int BenTypeId;
    public String Q1;
    public String Q2;
    public String Q3;
    public String Q4;
    public String Q5;
    public String Q6;
    public String Q7;
    public String Q8;
    /**
     * Q8_1 is a separate String from Q8 and is printed immediately after it; neither depends on
     * the other here.
     */
    public String Q8_1;
    public String Q9;
    public String Q10;
    public String Q11;
    public String Q12;
    public String Q13;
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
     * Defaults to 0; no accepted values are enforced.
     */
    public int ImplementationStatus;

    /**
     * Named as the steps class, so bulkAdd finds the child table; saved apart from the master row.
     */
    public List<MCheckListMNCHN4Steps> MCheckListMNCHN4Steps;

    public MCheckListMNCHN4() {
    }

    public long getRecordId() {
        return RecordId;
    }

    /**
     * Replaces the key without checks; a later getRecordId returns exactly this value.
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
     * Stores the caller's list without copying, so edits to it after the call are seen here.
     */
    public void setMCheckListMNCHN4Steps(List<MCheckListMNCHN4Steps> MCheckListMNCHN4Steps) {
        this.MCheckListMNCHN4Steps = MCheckListMNCHN4Steps;
    }

    @Override
    public String toString() {
        // Ints print bare and Strings in quotes; for example MaleOld 3, MaleNew 2 and an unset
        // MaleTotal print as MaleOld=3, MaleNew=2, MaleTotal=0.
        return "MCheckListMNCHN4{" +
                "RecordId=" + RecordId +
                ", ServerRecordId=" + ServerRecordId +
                ", UUID='" + UUID + '\'' +
                ", ResourceCenterName='" + ResourceCenterName + '\'' +
                ", ResourceCenterCode='" + ResourceCenterCode + '\'' +
                ", EducatorName='" + EducatorName + '\'' +
                ", VisitorName='" + VisitorName + '\'' +
                ", VisitorDesignation='" + VisitorDesignation + '\'' +
                ", VisitDate='" + VisitDate + '\'' +
                ", VisitTime='" + VisitTime + '\'' +
                ", DiscussionSubject='" + DiscussionSubject + '\'' +
                ", MaleOld=" + MaleOld +
                ", MaleNew=" + MaleNew +
                ", MaleTotal=" + MaleTotal +
                ", FemaleOld=" + FemaleOld +
                ", FemaleNew=" + FemaleNew +
                ", FemaleTotal=" + FemaleTotal +
                ", BenTypeId=" + BenTypeId +
                ", Q1='" + Q1 + '\'' +
                ", Q2='" + Q2 + '\'' +
                ", Q3='" + Q3 + '\'' +
                ", Q4='" + Q4 + '\'' +
                ", Q5='" + Q5 + '\'' +
                ", Q6='" + Q6 + '\'' +
                ", Q7='" + Q7 + '\'' +
                ", Q8='" + Q8 + '\'' +
                ", Q8_1='" + Q8_1 + '\'' +
                ", Q9='" + Q9 + '\'' +
                ", Q10='" + Q10 + '\'' +
                ", Q11='" + Q11 + '\'' +
                ", Q12='" + Q12 + '\'' +
                ", Q13='" + Q13 + '\'' +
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
                ", MCheckListMNCHN4Steps=" + MCheckListMNCHN4Steps +
                '}';
    }
}
