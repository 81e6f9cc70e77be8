/*
 * Holds one CP1 checklist record as a plain mutable object: visitor and facilitator details, the
 * fields BenId, UID, BenName and GuardianName, paired question answers, follow-up fields and a
 * list of MCheckListCP1Steps rows. Each field is public and mirrored by a getter and setter that
 * read or assign it with no checks, so either path sees the same value. Besides assignment, the
 * only behavior is toString, which renders every declared field including the nested rows.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_1;

import java.util.List;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseModel;

/**
 * toString below never calls super.toString, so fields from BaseModel are left out of its text.
 */
public class MCheckListCP1 extends BaseModel {

    /**
     * RecordId and ServerRecordId are separate longs; both start at 0, which is indistinguishable
     * here from an assigned 0.
     */
    public long RecordId;

    public long ServerRecordId;

    /**
     * Stored as whatever String is set; no generation or format check happens in this class.
     */
    public String UUID;

    public String VisitorName;

    public String VisitorDesignation;

    /**
     * VisitDate, StartTime and EndTime are plain Strings; nothing parses them or compares the two
     * times, so an EndTime before StartTime is stored as given.
     */
    public String VisitDate;

    public String StartTime;

    public String EndTime;

    public String FacilitatorName;

    public String FacilitatorDesignation;

    /**
     * BenId and UID are two separate String fields; this class keeps no link between them.
     */
    public String BenId;

    public String UID;

    public String BenName;

    public String GuardianName;

    /**
     * Every answer here is a String, unlike MCheckListCBHE where Q2 and its companions are ints.
     * Each Qn from Q1 to Q10 has a Qn_Rem1 partner, and nothing requires one to be set when the
     * other is.
     */
    public String Q1;

    public String Q1_Rem1;

    public String Q2;

    public String Q2_Rem1;

    public String Q3;

    public String Q3_Rem1;

    public String Q4;

    public String Q4_Rem1;

    public String Q5;

    public String Q5_Rem1;

    public String Q6;

    public String Q6_Rem1;

    public String Q7;

    public String Q7_Rem1;

    public String Q8;

    public String Q8_Rem1;

    public String Q9;

    public String Q9_Rem1;

    public String Q10;

    public String Q10_Rem1;

    /**
     * Q11 has no _Rem1 partner, closing the paired run.
     */
    public String Q11;

    public String HowResolved;

    /**
     * A date held as a String, with no parsing.
     */
    public String ActualImplementationDate;

    /**
     * An int defaulting to 0, which is also what an unset status looks like.
     */
    public int ImplementationStatus;

    /**
     * Null, not empty, until set, so callers must check before iterating. Since the field reuses
     * its element class's simple name, MCheckListCP1Steps.x in an expression means this field, not
     * the class.
     */
    public List<MCheckListCP1Steps> MCheckListCP1Steps;



    public long getRecordId() {
        return RecordId;
    }

    /**
     * Like every setter here, stores the argument unchanged with no range check.
     */
    public void setRecordId(long recordId) {
        RecordId = recordId;
    }

    public long getServerRecordId() {
        return ServerRecordId;
    }

    public void setServerRecordId(long serverRecordId) {
        ServerRecordId = serverRecordId;
    }

    public String getUUID() {
        return UUID;
    }

    /**
     * this. is needed because the parameter shadows the field; without it the field would never
     * change.
     */
    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public String getVisitorName() {
        return VisitorName;
    }

    public void setVisitorName(String visitorName) {
        VisitorName = visitorName;
    }

    public String getVisitorDesignation() {
        return VisitorDesignation;
    }

    public void setVisitorDesignation(String visitorDesignation) {
        VisitorDesignation = visitorDesignation;
    }

    public String getVisitDate() {
        return VisitDate;
    }

    public void setVisitDate(String visitDate) {
        VisitDate = visitDate;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getFacilitatorName() {
        return FacilitatorName;
    }

    public void setFacilitatorName(String facilitatorName) {
        FacilitatorName = facilitatorName;
    }

    public String getFacilitatorDesignation() {
        return FacilitatorDesignation;
    }

    public void setFacilitatorDesignation(String facilitatorDesignation) {
        FacilitatorDesignation = facilitatorDesignation;
    }

    public String getBenId() {
        return BenId;
    }

    public void setBenId(String benId) {
        BenId = benId;
    }

    public String getUID() {
        return UID;
    }

    /**
     * Same shadowing as setUUID, so this.UID is what reaches the field.
     */
    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getBenName() {
        return BenName;
    }

    public void setBenName(String benName) {
        BenName = benName;
    }

    public String getGuardianName() {
        return GuardianName;
    }

    public void setGuardianName(String guardianName) {
        GuardianName = guardianName;
    }

    public String getQ1() {
        return Q1;
    }

    public void setQ1(String q1) {
        Q1 = q1;
    }

    public String getQ1_Rem1() {
        return Q1_Rem1;
    }

    public void setQ1_Rem1(String q1_Rem1) {
        Q1_Rem1 = q1_Rem1;
    }

    public String getQ2() {
        return Q2;
    }

    public void setQ2(String q2) {
        Q2 = q2;
    }

    public String getQ2_Rem1() {
        return Q2_Rem1;
    }

    public void setQ2_Rem1(String q2_Rem1) {
        Q2_Rem1 = q2_Rem1;
    }

    public String getQ3() {
        return Q3;
    }

    public void setQ3(String q3) {
        Q3 = q3;
    }

    public String getQ3_Rem1() {
        return Q3_Rem1;
    }

    public void setQ3_Rem1(String q3_Rem1) {
        Q3_Rem1 = q3_Rem1;
    }

    public String getQ4() {
        return Q4;
    }

    public void setQ4(String q4) {
        Q4 = q4;
    }

    public String getQ4_Rem1() {
        return Q4_Rem1;
    }

    public void setQ4_Rem1(String q4_Rem1) {
        Q4_Rem1 = q4_Rem1;
    }

    public String getQ5() {
        return Q5;
    }

    public void setQ5(String q5) {
        Q5 = q5;
    }

    public String getQ5_Rem1() {
        return Q5_Rem1;
    }

    public void setQ5_Rem1(String q5_Rem1) {
        Q5_Rem1 = q5_Rem1;
    }

    public String getQ6() {
        return Q6;
    }

    public void setQ6(String q6) {
        Q6 = q6;
    }

    public String getQ6_Rem1() {
        return Q6_Rem1;
    }

    public void setQ6_Rem1(String q6_Rem1) {
        Q6_Rem1 = q6_Rem1;
    }

    public String getQ7() {
        return Q7;
    }

    public void setQ7(String q7) {
        Q7 = q7;
    }

    public String getQ7_Rem1() {
        return Q7_Rem1;
    }

    public void setQ7_Rem1(String q7_Rem1) {
        Q7_Rem1 = q7_Rem1;
    }

    public String getQ8() {
        return Q8;
    }

    public void setQ8(String q8) {
        Q8 = q8;
    }

    public String getQ8_Rem1() {
        return Q8_Rem1;
    }

    public void setQ8_Rem1(String q8_Rem1) {
        Q8_Rem1 = q8_Rem1;
    }

    public String getQ9() {
        return Q9;
    }

    public void setQ9(String q9) {
        Q9 = q9;
    }

    public String getQ9_Rem1() {
        return Q9_Rem1;
    }

    public void setQ9_Rem1(String q9_Rem1) {
        Q9_Rem1 = q9_Rem1;
    }

    public String getQ10() {
        return Q10;
    }

    public void setQ10(String q10) {
        Q10 = q10;
    }

    public String getQ10_Rem1() {
        return Q10_Rem1;
    }

    public void setQ10_Rem1(String q10_Rem1) {
        Q10_Rem1 = q10_Rem1;
    }

    public String getQ11() {
        return Q11;
    }

    public void setQ11(String q11) {
        Q11 = q11;
    }

    public String getHowResolved() {
        return HowResolved;
    }

    public void setHowResolved(String howResolved) {
        HowResolved = howResolved;
    }

    public String getActualImplementationDate() {
        return ActualImplementationDate;
    }

    public void setActualImplementationDate(String actualImplementationDate) {
        ActualImplementationDate = actualImplementationDate;
    }

    public int getImplementationStatus() {
        return ImplementationStatus;
    }

    public void setImplementationStatus(int implementationStatus) {
        ImplementationStatus = implementationStatus;
    }

    /**
     * The qualified return type is the same class the setter takes. The stored reference is handed
     * out directly, so changes made through it alter this record.
     */
    public List<syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_1.MCheckListCP1Steps> getMCheckListCP1Steps() {
        return MCheckListCP1Steps;
    }

    /**
     * Stores the caller's list itself, not a copy; null clears the rows.
     */
    public void setMCheckListCP1Steps(List<MCheckListCP1Steps> mCheckListCP1Steps) {
        MCheckListCP1Steps = mCheckListCP1Steps;
    }

    /**
     * Assigns nothing: longs and the int stay 0, every String and the list stay null.
     */
    public MCheckListCP1() {
    }

    @Override
    public String toString() {
        // Concatenates all fields in declaration order; Strings are quoted, so an unset answer
        // appears as Q1_Rem1='null', and ImplementationStatus prints bare, e.g.
        // ImplementationStatus=0. Rows print through the list's toString, which for standard lists
        // uses MCheckListCP1Steps.toString and so shows RowId only.
        return "MCheckListCP1{" +
                "RecordId=" + RecordId +
                ", ServerRecordId=" + ServerRecordId +
                ", UUID='" + UUID + '\'' +
                ", VisitorName='" + VisitorName + '\'' +
                ", VisitorDesignation='" + VisitorDesignation + '\'' +
                ", VisitDate='" + VisitDate + '\'' +
                ", StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", FacilitatorName='" + FacilitatorName + '\'' +
                ", FacilitatorDesignation='" + FacilitatorDesignation + '\'' +
                ", BenId='" + BenId + '\'' +
                ", UID='" + UID + '\'' +
                ", BenName='" + BenName + '\'' +
                ", GuardianName='" + GuardianName + '\'' +
                ", Q1='" + Q1 + '\'' +
                ", Q1_Rem1='" + Q1_Rem1 + '\'' +
                ", Q2='" + Q2 + '\'' +
                ", Q2_Rem1='" + Q2_Rem1 + '\'' +
                ", Q3='" + Q3 + '\'' +
                ", Q3_Rem1='" + Q3_Rem1 + '\'' +
                ", Q4='" + Q4 + '\'' +
                ", Q4_Rem1='" + Q4_Rem1 + '\'' +
                ", Q5='" + Q5 + '\'' +
                ", Q5_Rem1='" + Q5_Rem1 + '\'' +
                ", Q6='" + Q6 + '\'' +
                ", Q6_Rem1='" + Q6_Rem1 + '\'' +
                ", Q7='" + Q7 + '\'' +
                ", Q7_Rem1='" + Q7_Rem1 + '\'' +
                ", Q8='" + Q8 + '\'' +
                ", Q8_Rem1='" + Q8_Rem1 + '\'' +
                ", Q9='" + Q9 + '\'' +
                ", Q9_Rem1='" + Q9_Rem1 + '\'' +
                ", Q10='" + Q10 + '\'' +
                ", Q10_Rem1='" + Q10_Rem1 + '\'' +
                ", Q11='" + Q11 + '\'' +
                ", HowResolved='" + HowResolved + '\'' +
                ", ActualImplementationDate='" + ActualImplementationDate + '\'' +
                ", ImplementationStatus=" + ImplementationStatus +
                ", MCheckListCP1Steps=" + MCheckListCP1Steps +
                '}';
    }
}
