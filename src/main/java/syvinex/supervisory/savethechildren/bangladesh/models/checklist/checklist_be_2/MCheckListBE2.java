/*
 * Holds one record as a plain data object: two ids, a UUID, group and visit details, boy and girl
 * counts, numbered answer strings (most with a paired remark string), three resolution fields, and
 * a list of MCheckListBE2Steps rows. Every field is public and also has a getter and setter that
 * only read or assign it, so callers can use either path. No value is checked, converted or copied
 * on the way in or out, and no field is kept consistent with another. toString joins every
 * declared field, and the step list, into one line.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_2;

import java.util.List;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseModel;

/**
 * Extends BaseModel, so instances also carry whatever that class declares; none of those members
 * appear in toString below, which never calls super.toString and lists only the fields declared
 * here.
 */
public class MCheckListBE2 extends BaseModel {

    /**
     * RecordId and ServerRecordId are independent longs that both start at 0 on a new instance, so
     * a value of 0 alone cannot tell an id that was set to 0 from one never assigned.
     */
    public long RecordId;
    public long ServerRecordId;
    /**
     * Kept as plain text with no format check; it stays null until assigned.
     */
    public String UUID;
    /**
     * GroupId starts at 0 and GroupName at null, and setting one never updates the other, so a
     * caller that changes the group must set both.
     */
    public int GroupId;
    public String GroupName;
    public String VisitorName;
    public String VisitorDesignation;
    /**
     * Date and times are stored as text, not as date or time types, so no format is enforced and
     * EndTime is never checked against StartTime; string comparison only orders them if every
     * writer uses one fixed zero-padded format, since "9:05" sorts after "10:00" because '9' is
     * greater than '1'.
     */
    public String VisitDate;
    public String StartTime;
    public String EndTime;
    public String FacilitatorName;
    public String Address;
    /**
     * As a String the number keeps leading zeros and a leading plus sign that a numeric type would
     * drop.
     */
    public String MobileNo;
    /**
     * Plain int with no range check and a default of 0; the values it may hold are not defined in
     * this class.
     */
    public int TrainingStatus;
    /**
     * Each count is a bare int with no lower bound and no relation enforced, so AttendBoys may
     * exceed AdmittedBoys or go negative; totals are not stored and must be derived by the caller,
     * for example 12 admitted boys plus 15 admitted girls gives 27.
     */
    public int AdmittedBoys;
    public int SpecialBoys;
    public int AttendBoys;
    public int AdmittedGirls;
    public int SpecialGirls;
    public int AttendGirls;
    /**
     * Each numbered answer is text, null until set, and most have a matching _Rem1 string for a
     * remark; the answer and its remark are set and read separately, so one may be present without
     * the other.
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
    public String Q11;
    public String Q11_Rem1;
    public String Q12;
    public String Q12_Rem1;
    public String Q13;
    public String Q13_Rem1;
    public String Q14;
    public String Q14_Rem1;
    public String Q15;
    public String Q15_Rem1;
    public String Q16;
    public String Q16_Rem1;
    public String Q17;
    public String Q17_Rem1;
    public String Q18;
    public String Q18_Rem1;
    public String Q19;
    public String Q19_Rem1;
    /**
     * Q20 has no _Rem1 partner, unlike the answers around it, so a remark for it has no field to
     * go in.
     */
    public String Q20;
    public String Q21;
    public String Q21_Rem1;
    public String Q22;
    public String Q22_Rem1;
    public String Q23;
    public String Q23_Rem1;
    /**
     * The only numbered answer held as an int: it starts at 0 instead of null, so an unanswered
     * Q24 cannot be told from an answer of 0, and toString prints it without quotes.
     */
    public int Q24;
    /**
     * Like Q20, Q25 has no remark field.
     */
    public String Q25;
    public String Q26;
    public String Q26_Rem1;
    public String Q27;
    public String Q27_Rem1;
    public String Q28;
    public String Q28_Rem1;
    /**
     * A separate numbered series from Q501 to Q508, all strings with no remark partners; their
     * numbers do not continue from Q28.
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
     * HowResolved and ActualImplementationDate are free text with no format check, so the date has
     * the same ordering limits as VisitDate.
     */
    public String HowResolved;
    public String ActualImplementationDate;
    /**
     * Int status with a default of 0 and no range check, so an unset status reads the same as one
     * set to 0.
     */
    public int ImplementationStatus;

    /**
     * Not initialised, so it is null until a list is assigned; any code that iterates it must
     * check for null first.
     */
    public List<MCheckListBE2Steps> MCheckListBE2Steps;

    /**
     * The getters and setters below add no behaviour; because every field is also public, any
     * check placed in a setter later would be skipped by code that writes the field directly.
     */
    public long getRecordId() {
        return RecordId;
    }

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
     * this. is required because the parameter has the same name as the field; without it the
     * assignment would write the parameter to itself and leave the field unchanged.
     */
    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public int getGroupId() {
        return GroupId;
    }

    public void setGroupId(int groupId) {
        GroupId = groupId;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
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

    public int getTrainingStatus() {
        return TrainingStatus;
    }

    public void setTrainingStatus(int trainingStatus) {
        TrainingStatus = trainingStatus;
    }

    public int getAdmittedBoys() {
        return AdmittedBoys;
    }

    public void setAdmittedBoys(int admittedBoys) {
        AdmittedBoys = admittedBoys;
    }

    public int getSpecialBoys() {
        return SpecialBoys;
    }

    public void setSpecialBoys(int specialBoys) {
        SpecialBoys = specialBoys;
    }

    public int getAttendBoys() {
        return AttendBoys;
    }

    public void setAttendBoys(int attendBoys) {
        AttendBoys = attendBoys;
    }

    public int getAdmittedGirls() {
        return AdmittedGirls;
    }

    public void setAdmittedGirls(int admittedGirls) {
        AdmittedGirls = admittedGirls;
    }

    public int getSpecialGirls() {
        return SpecialGirls;
    }

    public void setSpecialGirls(int specialGirls) {
        SpecialGirls = specialGirls;
    }

    public int getAttendGirls() {
        return AttendGirls;
    }

    public void setAttendGirls(int attendGirls) {
        AttendGirls = attendGirls;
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

    public String getQ12_Rem1() {
        return Q12_Rem1;
    }

    public void setQ12_Rem1(String q12_Rem1) {
        Q12_Rem1 = q12_Rem1;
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

    public String getQ15_Rem1() {
        return Q15_Rem1;
    }

    public void setQ15_Rem1(String q15_Rem1) {
        Q15_Rem1 = q15_Rem1;
    }

    public String getQ16() {
        return Q16;
    }

    public void setQ16(String q16) {
        Q16 = q16;
    }

    public String getQ16_Rem1() {
        return Q16_Rem1;
    }

    public void setQ16_Rem1(String q16_Rem1) {
        Q16_Rem1 = q16_Rem1;
    }

    public String getQ17() {
        return Q17;
    }

    public void setQ17(String q17) {
        Q17 = q17;
    }

    public String getQ17_Rem1() {
        return Q17_Rem1;
    }

    public void setQ17_Rem1(String q17_Rem1) {
        Q17_Rem1 = q17_Rem1;
    }

    public String getQ18() {
        return Q18;
    }

    public void setQ18(String q18) {
        Q18 = q18;
    }

    public String getQ18_Rem1() {
        return Q18_Rem1;
    }

    public void setQ18_Rem1(String q18_Rem1) {
        Q18_Rem1 = q18_Rem1;
    }

    public String getQ19() {
        return Q19;
    }

    public void setQ19(String q19) {
        Q19 = q19;
    }

    public String getQ19_Rem1() {
        return Q19_Rem1;
    }

    public void setQ19_Rem1(String q19_Rem1) {
        Q19_Rem1 = q19_Rem1;
    }

    public String getQ20() {
        return Q20;
    }

    public void setQ20(String q20) {
        Q20 = q20;
    }

    public String getQ21() {
        return Q21;
    }

    public void setQ21(String q21) {
        Q21 = q21;
    }

    public String getQ21_Rem1() {
        return Q21_Rem1;
    }

    public void setQ21_Rem1(String q21_Rem1) {
        Q21_Rem1 = q21_Rem1;
    }

    public String getQ22() {
        return Q22;
    }

    public void setQ22(String q22) {
        Q22 = q22;
    }

    public String getQ22_Rem1() {
        return Q22_Rem1;
    }

    public void setQ22_Rem1(String q22_Rem1) {
        Q22_Rem1 = q22_Rem1;
    }

    public String getQ23() {
        return Q23;
    }

    public void setQ23(String q23) {
        Q23 = q23;
    }

    public String getQ23_Rem1() {
        return Q23_Rem1;
    }

    public void setQ23_Rem1(String q23_Rem1) {
        Q23_Rem1 = q23_Rem1;
    }

    public int getQ24() {
        return Q24;
    }

    public void setQ24(int q24) {
        Q24 = q24;
    }

    public String getQ25() {
        return Q25;
    }

    public void setQ25(String q25) {
        Q25 = q25;
    }

    public String getQ26() {
        return Q26;
    }

    public void setQ26(String q26) {
        Q26 = q26;
    }

    public String getQ26_Rem1() {
        return Q26_Rem1;
    }

    public void setQ26_Rem1(String q26_Rem1) {
        Q26_Rem1 = q26_Rem1;
    }

    public String getQ27() {
        return Q27;
    }

    public void setQ27(String q27) {
        Q27 = q27;
    }

    public String getQ27_Rem1() {
        return Q27_Rem1;
    }

    public void setQ27_Rem1(String q27_Rem1) {
        Q27_Rem1 = q27_Rem1;
    }

    public String getQ28() {
        return Q28;
    }

    public void setQ28(String q28) {
        Q28 = q28;
    }

    public String getQ28_Rem1() {
        return Q28_Rem1;
    }

    public void setQ28_Rem1(String q28_Rem1) {
        Q28_Rem1 = q28_Rem1;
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
     * Returns the stored list object itself, so adding or removing rows through the returned list
     * changes this record's list.
     */
    public List<MCheckListBE2Steps> getMCheckListBE2Steps() {
        return MCheckListBE2Steps;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes the caller makes to
     * that list show up here; this. is needed because the parameter shares the field's name.
     */
    public void setMCheckListBE2Steps(List<MCheckListBE2Steps> MCheckListBE2Steps) {
        this.MCheckListBE2Steps = MCheckListBE2Steps;
    }

    /**
     * Strings are wrapped in single quotes and numbers printed bare; a null string prints as
     * 'null' inside the quotes, the same as the text "null", so VisitorName=null and
     * VisitorName="null" both give VisitorName='null', and quotes inside a value are not escaped.
     * The step list is added through List's own toString, which calls each row's toString, so each
     * step shows only its RowId; a null list prints MCheckListBE2Steps=null.
     */
    @Override
    public String toString() {
        return "MCheckListBE2{" +
                "RecordId=" + RecordId +
                ", ServerRecordId=" + ServerRecordId +
                ", UUID='" + UUID + '\'' +
                ", GroupId=" + GroupId +
                ", GroupName='" + GroupName + '\'' +
                ", VisitorName='" + VisitorName + '\'' +
                ", VisitorDesignation='" + VisitorDesignation + '\'' +
                ", VisitDate='" + VisitDate + '\'' +
                ", StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", FacilitatorName='" + FacilitatorName + '\'' +
                ", Address='" + Address + '\'' +
                ", MobileNo='" + MobileNo + '\'' +
                ", TrainingStatus=" + TrainingStatus +
                ", AdmittedBoys=" + AdmittedBoys +
                ", SpecialBoys=" + SpecialBoys +
                ", AttendBoys=" + AttendBoys +
                ", AdmittedGirls=" + AdmittedGirls +
                ", SpecialGirls=" + SpecialGirls +
                ", AttendGirls=" + AttendGirls +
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
                ", Q11_Rem1='" + Q11_Rem1 + '\'' +
                ", Q12='" + Q12 + '\'' +
                ", Q12_Rem1='" + Q12_Rem1 + '\'' +
                ", Q13='" + Q13 + '\'' +
                ", Q13_Rem1='" + Q13_Rem1 + '\'' +
                ", Q14='" + Q14 + '\'' +
                ", Q14_Rem1='" + Q14_Rem1 + '\'' +
                ", Q15='" + Q15 + '\'' +
                ", Q15_Rem1='" + Q15_Rem1 + '\'' +
                ", Q16='" + Q16 + '\'' +
                ", Q16_Rem1='" + Q16_Rem1 + '\'' +
                ", Q17='" + Q17 + '\'' +
                ", Q17_Rem1='" + Q17_Rem1 + '\'' +
                ", Q18='" + Q18 + '\'' +
                ", Q18_Rem1='" + Q18_Rem1 + '\'' +
                ", Q19='" + Q19 + '\'' +
                ", Q19_Rem1='" + Q19_Rem1 + '\'' +
                ", Q20='" + Q20 + '\'' +
                ", Q21='" + Q21 + '\'' +
                ", Q21_Rem1='" + Q21_Rem1 + '\'' +
                ", Q22='" + Q22 + '\'' +
                ", Q22_Rem1='" + Q22_Rem1 + '\'' +
                ", Q23='" + Q23 + '\'' +
                ", Q23_Rem1='" + Q23_Rem1 + '\'' +
                ", Q24=" + Q24 +
                ", Q25='" + Q25 + '\'' +
                ", Q26='" + Q26 + '\'' +
                ", Q26_Rem1='" + Q26_Rem1 + '\'' +
                ", Q27='" + Q27 + '\'' +
                ", Q27_Rem1='" + Q27_Rem1 + '\'' +
                ", Q28='" + Q28 + '\'' +
                ", Q28_Rem1='" + Q28_Rem1 + '\'' +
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
                ", MCheckListBE2Steps=" + MCheckListBE2Steps +
                '}';
    }
}
