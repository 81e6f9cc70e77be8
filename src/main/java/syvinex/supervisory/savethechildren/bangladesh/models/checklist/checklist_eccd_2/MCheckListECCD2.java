/*
 * Holds one checklist record as public fields, each with a matching getter and setter, on top of
 * whatever BaseModel adds. Callers can reach a value either directly through the public field or
 * through its accessor. Neither path checks, converts or copies anything, so both always see the
 * same state. Header values about the visit come first, then the question answers, then resolution
 * details, then a list of MCheckListECCD2Steps child rows. toString renders every one of these,
 * including the child list, into a single line.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_2;

import java.util.List;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseModel;

/**
 * No constructor or initializer sets defaults here. A fresh instance therefore has 0 in RecordId,
 * ServerRecordId and ImplementationStatus, and null in every String field and in the step list
 * until something assigns them.
 */
public class MCheckListECCD2 extends BaseModel {
    /**
     * Kept separate from ServerRecordId. The two longs are stored and printed side by side, and
     * nothing in this class links or syncs one to the other.
     */
    public long RecordId;
    public long ServerRecordId;
    /**
     * A plain String with no format check. Any text, an empty string or null is accepted and
     * returned unchanged.
     */
    public String UUID;
    public String VisitorName;
    public String VisitorDesignation;
    public String FacilitatorName;
    public String FacilitatorDesignation;
    /**
     * The date and both times are held as text. Their format is whatever the caller supplies, and
     * nothing here enforces that StartTime comes before EndTime.
     */
    public String VisitDate;
    public String StartTime;
    public String EndTime;
    /**
     * Held as a String rather than a number, so leading zeros or non-digit characters survive
     * unchanged, as they do in MobileNo.
     */
    public String BenId;
    public String GuardianName;
    public String Address;
    public String MobileNo;
    /**
     * Question fields follow a pattern. Some QN have a QN_Rem1 companion, and some numbers are
     * split into parts such as Q5_1 and Q5_2. Each is an independent String, so setting one never
     * fills or clears another.
     */
    public String Q1;
    public String Q1_Rem1;
    public String Q2;
    public String Q2_Rem1;
    public String Q3;
    public String Q3_Rem1;
    public String Q4;
    public String Q5_1;
    public String Q5_1_Rem1;
    public String Q5_2;
    public String Q6;
    public String Q6_Rem1;
    public String Q7_1;
    public String Q7_1_Rem1;
    public String Q7_2;
    public String Q8;
    public String Q8_Rem1;
    public String Q9;
    public String Q10_1;
    public String Q10_1_Rem1;
    public String Q10_2;
    public String Q10_3;
    public String Q11;
    public String Q11_Rem1;
    public String Q12;
    public String Q13;
    public String Q13_Rem1;
    public String Q14;
    public String Q14_Rem1;
    public String Q15;
    /**
     * Q501 to Q508 form a separate numbered run after Q15. Like the other answers, they are
     * unvalidated Strings.
     */
    public String Q501;
    public String Q502;
    public String Q503;
    public String Q504;
    public String Q505;
    public String Q506;
    public String Q507;
    public String Q508;
    /**
     * Resolution values follow the answers. The date is again free text, while the status is a
     * number.
     */
    public String HowResolved;
    public String ActualImplementationDate;
    /**
     * A primitive int, so it is never null and reads 0 when unset. The setter accepts any int
     * without a range check.
     */
    public int ImplementationStatus;
    /**
     * Null until assigned. Code that iterates it must check for null first.
     */
    public List<MCheckListECCD2Steps> MCheckListECCD2Steps;

    public long getRecordId() {
        return RecordId;
    }

    /**
     * Stores the value exactly as given; no check rejects 0 or a negative id.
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

    /**
     * Returns whatever was last set, possibly null. This class never generates a value for this
     * field itself.
     */
    public String getUUID() {
        return UUID;
    }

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

    public String getBenId() {
        return BenId;
    }

    public void setBenId(String benId) {
        BenId = benId;
    }

    public String getGuardianName() {
        return GuardianName;
    }

    public void setGuardianName(String guardianName) {
        GuardianName = guardianName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getQ1() {
        return Q1;
    }

    public void setQ1(String q1) {
        Q1 = q1;
    }

    /**
     * Accessor names copy the field names, underscores included. For example, Q5_1_Rem1 is reached
     * through getQ5_1_Rem1 and setQ5_1_Rem1.
     */
    public String getQ1_Rem1() {
        return Q1_Rem1;
    }

    /**
     * Question setters only assign. An empty string and null are both stored as given and stay
     * distinct from each other.
     */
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

    public String getQ5_1() {
        return Q5_1;
    }

    public void setQ5_1(String q5_1) {
        Q5_1 = q5_1;
    }

    public String getQ5_1_Rem1() {
        return Q5_1_Rem1;
    }

    public void setQ5_1_Rem1(String q5_1_Rem1) {
        Q5_1_Rem1 = q5_1_Rem1;
    }

    public String getQ5_2() {
        return Q5_2;
    }

    public void setQ5_2(String q5_2) {
        Q5_2 = q5_2;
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

    public String getQ7_1() {
        return Q7_1;
    }

    public void setQ7_1(String q7_1) {
        Q7_1 = q7_1;
    }

    public String getQ7_1_Rem1() {
        return Q7_1_Rem1;
    }

    public void setQ7_1_Rem1(String q7_1_Rem1) {
        Q7_1_Rem1 = q7_1_Rem1;
    }

    public String getQ7_2() {
        return Q7_2;
    }

    public void setQ7_2(String q7_2) {
        Q7_2 = q7_2;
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

    public String getQ10_1() {
        return Q10_1;
    }

    public void setQ10_1(String q10_1) {
        Q10_1 = q10_1;
    }

    public String getQ10_1_Rem1() {
        return Q10_1_Rem1;
    }

    public void setQ10_1_Rem1(String q10_1_Rem1) {
        Q10_1_Rem1 = q10_1_Rem1;
    }

    public String getQ10_2() {
        return Q10_2;
    }

    public void setQ10_2(String q10_2) {
        Q10_2 = q10_2;
    }

    public String getQ10_3() {
        return Q10_3;
    }

    public void setQ10_3(String q10_3) {
        Q10_3 = q10_3;
    }

    public String getQ11() {
        return Q11;
    }

    public void setQ11(String q11) {
        Q11 = q11;
    }

    public String getQ11_Rem1() {
        return Q11_Rem1;
    }

    public void setQ11_Rem1(String q11_Rem1) {
        Q11_Rem1 = q11_Rem1;
    }

    public String getQ12() {
        return Q12;
    }

    public void setQ12(String q12) {
        Q12 = q12;
    }

    public String getQ13() {
        return Q13;
    }

    public void setQ13(String q13) {
        Q13 = q13;
    }

    public String getQ13_Rem1() {
        return Q13_Rem1;
    }

    public void setQ13_Rem1(String q13_Rem1) {
        Q13_Rem1 = q13_Rem1;
    }

    public String getQ14() {
        return Q14;
    }

    public void setQ14(String q14) {
        Q14 = q14;
    }

    public String getQ14_Rem1() {
        return Q14_Rem1;
    }

    public void setQ14_Rem1(String q14_Rem1) {
        Q14_Rem1 = q14_Rem1;
    }

    public String getQ15() {
        return Q15;
    }

    public void setQ15(String q15) {
        Q15 = q15;
    }

    public String getQ501() {
        return Q501;
    }

    public void setQ501(String q501) {
        Q501 = q501;
    }

    public String getQ502() {
        return Q502;
    }

    public void setQ502(String q502) {
        Q502 = q502;
    }

    public String getQ503() {
        return Q503;
    }

    public void setQ503(String q503) {
        Q503 = q503;
    }

    public String getQ504() {
        return Q504;
    }

    public void setQ504(String q504) {
        Q504 = q504;
    }

    public String getQ505() {
        return Q505;
    }

    public void setQ505(String q505) {
        Q505 = q505;
    }

    public String getQ506() {
        return Q506;
    }

    public void setQ506(String q506) {
        Q506 = q506;
    }

    public String getQ507() {
        return Q507;
    }

    public void setQ507(String q507) {
        Q507 = q507;
    }

    public String getQ508() {
        return Q508;
    }

    public void setQ508(String q508) {
        Q508 = q508;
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
     * Returns the stored list itself, not a copy. Elements the caller adds or removes through it
     * change this object's steps.
     */
    public List<syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_2.MCheckListECCD2Steps> getMCheckListECCD2Steps() {
        return MCheckListECCD2Steps;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here. Passing null clears the steps.
     */
    public void setMCheckListECCD2Steps(List<syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_2.MCheckListECCD2Steps> MCheckListECCD2Steps) {
        this.MCheckListECCD2Steps = MCheckListECCD2Steps;
    }

    /**
     * String fields are wrapped in single quotes and numbers are not, so a null String prints as
     * 'null', just like the text null would. Example: RecordId 5 with everything else unset gives
     * MCheckListECCD2{RecordId=5, ServerRecordId=0, UUID='null', … ImplementationStatus=0,
     * MCheckListECCD2Steps=null}.
     */
    @Override
    public String toString() {
        // The step list is appended through its own toString. For an ArrayList holding one step
        // with RowId 3, that part reads MCheckListECCD2Steps=[MCheckListECCD2Steps{RowId=3}]. An
        // unset list prints null without quotes.
        return "MCheckListECCD2{" +
                "RecordId=" + RecordId +
                ", ServerRecordId=" + ServerRecordId +
                ", UUID='" + UUID + '\'' +
                ", VisitorName='" + VisitorName + '\'' +
                ", VisitorDesignation='" + VisitorDesignation + '\'' +
                ", FacilitatorName='" + FacilitatorName + '\'' +
                ", FacilitatorDesignation='" + FacilitatorDesignation + '\'' +
                ", VisitDate='" + VisitDate + '\'' +
                ", StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", BenId='" + BenId + '\'' +
                ", GuardianName='" + GuardianName + '\'' +
                ", Address='" + Address + '\'' +
                ", MobileNo='" + MobileNo + '\'' +
                ", Q1='" + Q1 + '\'' +
                ", Q1_Rem1='" + Q1_Rem1 + '\'' +
                ", Q2='" + Q2 + '\'' +
                ", Q2_Rem1='" + Q2_Rem1 + '\'' +
                ", Q3='" + Q3 + '\'' +
                ", Q3_Rem1='" + Q3_Rem1 + '\'' +
                ", Q4='" + Q4 + '\'' +
                ", Q5_1='" + Q5_1 + '\'' +
                ", Q5_1_Rem1='" + Q5_1_Rem1 + '\'' +
                ", Q5_2='" + Q5_2 + '\'' +
                ", Q6='" + Q6 + '\'' +
                ", Q6_Rem1='" + Q6_Rem1 + '\'' +
                ", Q7_1='" + Q7_1 + '\'' +
                ", Q7_1_Rem1='" + Q7_1_Rem1 + '\'' +
                ", Q7_2='" + Q7_2 + '\'' +
                ", Q8='" + Q8 + '\'' +
                ", Q8_Rem1='" + Q8_Rem1 + '\'' +
                ", Q9='" + Q9 + '\'' +
                ", Q10_1='" + Q10_1 + '\'' +
                ", Q10_1_Rem1='" + Q10_1_Rem1 + '\'' +
                ", Q10_2='" + Q10_2 + '\'' +
                ", Q10_3='" + Q10_3 + '\'' +
                ", Q11='" + Q11 + '\'' +
                ", Q11_Rem1='" + Q11_Rem1 + '\'' +
                ", Q12='" + Q12 + '\'' +
                ", Q13='" + Q13 + '\'' +
                ", Q13_Rem1='" + Q13_Rem1 + '\'' +
                ", Q14='" + Q14 + '\'' +
                ", Q14_Rem1='" + Q14_Rem1 + '\'' +
                ", Q15='" + Q15 + '\'' +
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
                ", MCheckListECCD2Steps=" + MCheckListECCD2Steps +
                '}';
    }
}
