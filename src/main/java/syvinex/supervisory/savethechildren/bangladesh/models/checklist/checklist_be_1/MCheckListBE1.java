/*
 * Holds one BE1 checklist record as a mutable data object: ids, visitor and visit details, BenId,
 * UID, guardian contact fields, the Q fields with their Rem fields, resolution fields and a list
 * of MCheckListBE1Steps rows. Every field is public, and each accessor only reads or writes its
 * own field, so nothing is validated, converted or copied. Dates, times and MobileNo are plain
 * Strings kept exactly as supplied. toString renders every field plus the nested steps list as one
 * line.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_1;

import java.util.List;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseModel;

public class MCheckListBE1 extends BaseModel {

    /**
     * Primitive longs, so an unset id reads as 0 rather than null; nothing here relates the two
     * values.
     */
    public long RecordId, ServerRecordId;

    /**
     * All text starts as null. MobileNo is a String, so leading zeros and a leading plus sign
     * survive, where a numeric type would drop them. The Rem fields follow their Q field but not
     * evenly: Q1, Q2, Q4, Q7, Q8 and Q9 have Rem1 and Rem2, Q5, Q10 and every Q6_n have only Rem1,
     * and Q3 has none. There is no plain Q6; that group runs Q6_1 to Q6_9.
     */
    public String UUID,VisitorName,VisitorDesignation,VisitDate,StartTime,EndTime,BenId,UID,GuardianName,MobileNo,Address,
            Q1,Q1_Rem1,Q1_Rem2,Q2,Q2_Rem1,Q2_Rem2,Q3,Q4,Q4_Rem1,Q4_Rem2,
            Q5,Q5_Rem1,Q6_1,Q6_1_Rem1,
            Q6_2,Q6_2_Rem1,Q6_3,Q6_3_Rem1,
            Q6_4,Q6_4_Rem1,Q6_5,Q6_5_Rem1,
            Q6_6,Q6_6_Rem1,Q6_7,Q6_7_Rem1,
            Q6_8,Q6_8_Rem1,Q6_9,Q6_9_Rem1,
            Q7,Q7_Rem1,Q7_Rem2,
            Q8,Q8_Rem1,Q8_Rem2,
            Q9,Q9_Rem1,Q9_Rem2,Q10,Q10_Rem1,
            HowResolved,ActualImplementationDate;

    /**
     * The only int field; it defaults to 0 and its setter accepts any int.
     */
    public int ImplementationStatus;

    /**
     * The field shares its name with the element type; in expressions inside this class the bare
     * name means the field. It is null until a list is set.
     */
    public List<MCheckListBE1Steps> MCheckListBE1Steps;

    /**
     * Leaves every field at its Java default: 0 for the longs and the int, null for the Strings
     * and for the steps list.
     */
    public MCheckListBE1()
    {}

    /**
     * The accessors are plain field reads and writes; because the fields are public, a direct
     * assignment has the same effect as the setter.
     */
    public long getRecordId() { return RecordId;}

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
     * The parameter shadows the field, so this. is required; without it UUID would never be set.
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
     * Same shadowing as setUUID: the parameter is also named UID, so dropping this. would leave
     * the field null.
     */
    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getGuardianName() {
        return GuardianName;
    }

    public void setGuardianName(String guardianName) {
        GuardianName = guardianName;
    }

    /**
     * The Address accessors sit before the MobileNo ones although MobileNo is declared first;
     * toString uses this same order.
     */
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

    /**
     * Each Q value round-trips unchanged, null included; no accessor checks it against a set of
     * allowed values.
     */
    public String getQ1() {
        return Q1;
    }

    public void setQ1(String q1) {
        Q1 = q1;
    }

    /**
     * Rem accessors are independent of their Q field: setting Q1_Rem1 neither needs nor changes
     * Q1.
     */
    public String getQ1_Rem1() {
        return Q1_Rem1;
    }

    public void setQ1_Rem1(String q1_Rem1) {
        Q1_Rem1 = q1_Rem1;
    }

    public String getQ1_Rem2() {
        return Q1_Rem2;
    }

    public void setQ1_Rem2(String q1_Rem2) {
        Q1_Rem2 = q1_Rem2;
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

    public String getQ2_Rem2() {
        return Q2_Rem2;
    }

    public void setQ2_Rem2(String q2_Rem2) {
        Q2_Rem2 = q2_Rem2;
    }

    public String getQ3() {
        return Q3;
    }

    public void setQ3(String q3) {
        Q3 = q3;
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

    public String getQ4_Rem2() {
        return Q4_Rem2;
    }

    public void setQ4_Rem2(String q4_Rem2) {
        Q4_Rem2 = q4_Rem2;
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

    /**
     * Each of Q6_1 to Q6_9 pairs with a single Rem1 field, so there is no getQ6_n_Rem2.
     */
    public String getQ6_1() {
        return Q6_1;
    }

    public void setQ6_1(String q6_1) {
        Q6_1 = q6_1;
    }

    public String getQ6_1_Rem1() {
        return Q6_1_Rem1;
    }

    public void setQ6_1_Rem1(String q6_1_Rem1) {
        Q6_1_Rem1 = q6_1_Rem1;
    }

    public String getQ6_2() {
        return Q6_2;
    }

    public void setQ6_2(String q6_2) {
        Q6_2 = q6_2;
    }

    public String getQ6_2_Rem1() {
        return Q6_2_Rem1;
    }

    public void setQ6_2_Rem1(String q6_2_Rem1) {
        Q6_2_Rem1 = q6_2_Rem1;
    }

    public String getQ6_3() {
        return Q6_3;
    }

    public void setQ6_3(String q6_3) {
        Q6_3 = q6_3;
    }

    public String getQ6_3_Rem1() {
        return Q6_3_Rem1;
    }

    public void setQ6_3_Rem1(String q6_3_Rem1) {
        Q6_3_Rem1 = q6_3_Rem1;
    }

    public String getQ6_4() {
        return Q6_4;
    }

    public void setQ6_4(String q6_4) {
        Q6_4 = q6_4;
    }

    public String getQ6_4_Rem1() {
        return Q6_4_Rem1;
    }

    public void setQ6_4_Rem1(String q6_4_Rem1) {
        Q6_4_Rem1 = q6_4_Rem1;
    }

    public String getQ6_5() {
        return Q6_5;
    }

    public void setQ6_5(String q6_5) {
        Q6_5 = q6_5;
    }

    public String getQ6_5_Rem1() {
        return Q6_5_Rem1;
    }

    public void setQ6_5_Rem1(String q6_5_Rem1) {
        Q6_5_Rem1 = q6_5_Rem1;
    }

    public String getQ6_6() {
        return Q6_6;
    }

    public void setQ6_6(String q6_6) {
        Q6_6 = q6_6;
    }

    public String getQ6_6_Rem1() {
        return Q6_6_Rem1;
    }

    public void setQ6_6_Rem1(String q6_6_Rem1) {
        Q6_6_Rem1 = q6_6_Rem1;
    }

    public String getQ6_7() {
        return Q6_7;
    }

    public void setQ6_7(String q6_7) {
        Q6_7 = q6_7;
    }

    public String getQ6_7_Rem1() {
        return Q6_7_Rem1;
    }

    public void setQ6_7_Rem1(String q6_7_Rem1) {
        Q6_7_Rem1 = q6_7_Rem1;
    }

    public String getQ6_8() {
        return Q6_8;
    }

    public void setQ6_8(String q6_8) {
        Q6_8 = q6_8;
    }

    public String getQ6_8_Rem1() {
        return Q6_8_Rem1;
    }

    public void setQ6_8_Rem1(String q6_8_Rem1) {
        Q6_8_Rem1 = q6_8_Rem1;
    }

    public String getQ6_9() {
        return Q6_9;
    }

    public void setQ6_9(String q6_9) {
        Q6_9 = q6_9;
    }

    public String getQ6_9_Rem1() {
        return Q6_9_Rem1;
    }

    public void setQ6_9_Rem1(String q6_9_Rem1) {
        Q6_9_Rem1 = q6_9_Rem1;
    }

    /**
     * Q7, Q8 and Q9 each carry both Rem1 and Rem2, like Q1, Q2 and Q4.
     */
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

    public String getQ7_Rem2() {
        return Q7_Rem2;
    }

    public void setQ7_Rem2(String q7_Rem2) {
        Q7_Rem2 = q7_Rem2;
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

    public String getQ8_Rem2() {
        return Q8_Rem2;
    }

    public void setQ8_Rem2(String q8_Rem2) {
        Q8_Rem2 = q8_Rem2;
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

    public String getQ9_Rem2() {
        return Q9_Rem2;
    }

    public void setQ9_Rem2(String q9_Rem2) {
        Q9_Rem2 = q9_Rem2;
    }

    /**
     * Q10 has only Rem1, so the accessor list ends with getQ10_Rem1.
     */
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

    /**
     * HowResolved and ActualImplementationDate are free text; the date is never parsed, so any
     * format is stored.
     */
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

    /**
     * ImplementationStatus reads 0 until set.
     */
    public int getImplementationStatus() {
        return ImplementationStatus;
    }

    public void setImplementationStatus(int implementationStatus) {
        ImplementationStatus = implementationStatus;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this record's
     * steps.
     */
    public List<MCheckListBE1Steps> getMCheckListBE1Steps() {
        return MCheckListBE1Steps;
    }

    /**
     * Keeps the caller's list reference; this. is needed because the parameter and field share a
     * name. Passing null clears the steps.
     */
    public void setMCheckListBE1Steps(List<MCheckListBE1Steps> MCheckListBE1Steps) {
        this.MCheckListBE1Steps = MCheckListBE1Steps;
    }

    /**
     * Prints every declared field, but Address comes before MobileNo, unlike the declaration
     * order.
     */
    @Override
    public String toString() {
        // Strings are quoted, so a null GuardianName prints as GuardianName='null'; the steps list
        // is appended through its own toString, and a null list prints as null.
        return "MCheckListBE1{" +
                "RecordId=" + RecordId +
                ", ServerRecordId=" + ServerRecordId +
                ", UUID='" + UUID + '\'' +
                ", VisitorName='" + VisitorName + '\'' +
                ", VisitorDesignation='" + VisitorDesignation + '\'' +
                ", VisitDate='" + VisitDate + '\'' +
                ", StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", BenId='" + BenId + '\'' +
                ", UID='" + UID + '\'' +
                ", GuardianName='" + GuardianName + '\'' +
                ", Address='" + Address + '\'' +
                ", MobileNo='" + MobileNo + '\'' +
                ", Q1='" + Q1 + '\'' +
                ", Q1_Rem1='" + Q1_Rem1 + '\'' +
                ", Q1_Rem2='" + Q1_Rem2 + '\'' +
                ", Q2='" + Q2 + '\'' +
                ", Q2_Rem1='" + Q2_Rem1 + '\'' +
                ", Q2_Rem2='" + Q2_Rem2 + '\'' +
                ", Q3='" + Q3 + '\'' +
                ", Q4='" + Q4 + '\'' +
                ", Q4_Rem1='" + Q4_Rem1 + '\'' +
                ", Q4_Rem2='" + Q4_Rem2 + '\'' +
                ", Q5='" + Q5 + '\'' +
                ", Q5_Rem1='" + Q5_Rem1 + '\'' +
                ", Q6_1='" + Q6_1 + '\'' +
                ", Q6_1_Rem1='" + Q6_1_Rem1 + '\'' +
                ", Q6_2='" + Q6_2 + '\'' +
                ", Q6_2_Rem1='" + Q6_2_Rem1 + '\'' +
                ", Q6_3='" + Q6_3 + '\'' +
                ", Q6_3_Rem1='" + Q6_3_Rem1 + '\'' +
                ", Q6_4='" + Q6_4 + '\'' +
                ", Q6_4_Rem1='" + Q6_4_Rem1 + '\'' +
                ", Q6_5='" + Q6_5 + '\'' +
                ", Q6_5_Rem1='" + Q6_5_Rem1 + '\'' +
                ", Q6_6='" + Q6_6 + '\'' +
                ", Q6_6_Rem1='" + Q6_6_Rem1 + '\'' +
                ", Q6_7='" + Q6_7 + '\'' +
                ", Q6_7_Rem1='" + Q6_7_Rem1 + '\'' +
                ", Q6_8='" + Q6_8 + '\'' +
                ", Q6_8_Rem1='" + Q6_8_Rem1 + '\'' +
                ", Q6_9='" + Q6_9 + '\'' +
                ", Q6_9_Rem1='" + Q6_9_Rem1 + '\'' +
                ", Q7='" + Q7 + '\'' +
                ", Q7_Rem1='" + Q7_Rem1 + '\'' +
                ", Q7_Rem2='" + Q7_Rem2 + '\'' +
                ", Q8='" + Q8 + '\'' +
                ", Q8_Rem1='" + Q8_Rem1 + '\'' +
                ", Q8_Rem2='" + Q8_Rem2 + '\'' +
                ", Q9='" + Q9 + '\'' +
                ", Q9_Rem1='" + Q9_Rem1 + '\'' +
                ", Q9_Rem2='" + Q9_Rem2 + '\'' +
                ", Q10='" + Q10 + '\'' +
                ", Q10_Rem1='" + Q10_Rem1 + '\'' +
                ", HowResolved='" + HowResolved + '\'' +
                ", ActualImplementationDate='" + ActualImplementationDate + '\'' +
                ", ImplementationStatus=" + ImplementationStatus +
                ", MCheckListBE1Steps=" + MCheckListBE1Steps +
                '}';
    }
}
