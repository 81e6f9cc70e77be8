/*
 * Holds one checklist record: identity fields for the visit and the beneficiary, answers Q1 to Q29
 * with Q26 split into five parts, a remark beside each answer except Q26, eight answers numbered
 * Q501 to Q508, resolution details, and a list of step rows. Every field is public and also has a
 * plain getter and setter, so reads and writes by either route touch the same storage, and no
 * value is checked, trimmed or copied on the way in or out. There is no constructor or
 * initializer, so strings and the list start null and the numeric fields start at 0 until
 * something assigns them. toString flattens the fields declared here, in declaration order, into
 * one line of text.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_spon_2;

import java.util.List;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseModel;

public class MCheckListSponOps2 extends BaseModel
{
    /**
     * Local numeric key. As a long with no initializer it reads 0 until assigned, so a 0 here
     * means either never set or explicitly set to 0.
     */
    public long RecordId;
    /**
     * Kept apart from RecordId; nothing in this class copies one into the other or compares them,
     * so keeping the two keys consistent is left to the caller.
     */
    public long ServerRecordId;
    /**
     * Shares its exact name with the parameter of setUUID, which is why that setter has to write
     * through this.UUID.
     */
    public String UUID;
    /**
     * A date kept as free text; no format is parsed or enforced here, so any string, empty or null
     * included, is stored exactly as given.
     */
    public String VisitDate;
    /**
     * The visit and beneficiary identity fields from here to ProjectCode are independent strings;
     * no field is derived from another or cross-checked against it.
     */
    public String VisitorName;
    public String BenName;
    /**
     * Held as a String rather than a number, so leading zeros or letters in an id survive, and ids
     * must be compared as text.
     */
    public String ChildId;
    public String FatherName;
    public String MotherName;
    public String SlumManagerName;
    public String HomeNo;
    public String HouseID;
    public String GradeInSchool;
    public String SchoolName;
    /**
     * Stored as text, not a boolean, so it holds whatever value the filler writes and is never
     * turned into true or false here.
     */
    public String SponsoredEnrolled;
    public String SponsorshipOrganizerName;
    public String ProjectCode;
    /**
     * Answer fields carry no set of allowed values in this class. Whatever code fills them decides
     * the encoding, and an unanswered question simply stays null.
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
    /**
     * Q26 has no single field. Its answer is spread over the five parts Q26_1 to Q26_5, each set
     * and read on its own, and there is no remark field for Q26.
     */
    public String Q26_1;
    public String Q26_2;
    public String Q26_3;
    public String Q26_4;
    public String Q26_5;
    public String Q27;
    public String Q28;
    public String Q29;
    /**
     * Each Rem1 field pairs one remark with an answer by name only, so Q7_Rem1 goes with Q7.
     * Nothing in the class links the two, and setting one never touches the other.
     */
    public String Q1_Rem1;
    public String Q2_Rem1;
    public String Q3_Rem1;
    public String Q4_Rem1;
    public String Q5_Rem1;
    public String Q6_Rem1;
    public String Q7_Rem1;
    public String Q8_Rem1;
    public String Q9_Rem1;
    public String Q10_Rem1;
    public String Q11_Rem1;
    public String Q12_Rem1;
    public String Q13_Rem1;
    public String Q14_Rem1;
    public String Q15_Rem1;
    public String Q16_Rem1;
    public String Q17_Rem1;
    public String Q18_Rem1;
    public String Q19_Rem1;
    public String Q20_Rem1;
    public String Q21_Rem1;
    public String Q22_Rem1;
    public String Q23_Rem1;
    public String Q24_Rem1;
    public String Q25_Rem1;
    /**
     * The remark run jumps from Q25_Rem1 to Q27_Rem1, in step with the split Q26 above, so mapping
     * remarks by question number finds no field for 26.
     */
    public String Q27_Rem1;
    public String Q28_Rem1;
    public String Q29_Rem1;
    /**
     * Q501 to Q508 are a separate numbered group outside the Q1 to Q29 range, and none of them has
     * a remark field.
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
     * Like the other strings, the resolution text and the actual implementation date stay null
     * until assigned, and the date gets no format check.
     */
    public String HowResolved;
    public String ActualImplementationDate;
    /**
     * Kept as an int, not a string. It starts at 0 with no initializer, and no range of codes is
     * enforced, so any int is accepted.
     */
    public int ImplementationStatus;
    /**
     * Child rows for this record. The field has the same name as its element type, which Java
     * allows because types and variables are looked up separately; in the generic argument and in
     * the accessor signatures the name still means the type. The field starts null, so a reader
     * must handle a missing list as well as an empty one.
     */
    public List<MCheckListSponOps2Steps> MCheckListSponOps2Steps;



    /**
     * Returns the field as stored. Because the field is public too, direct reads and getter reads
     * always agree.
     */
    public long getRecordId() {
        return RecordId;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the bare
     * assignment already writes the field without this.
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
     * Here the parameter has exactly the field's name and hides it. Dropping this. would assign
     * the parameter to itself and leave the field unchanged.
     */
    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public String getVisitDate() {
        return VisitDate;
    }

    public void setVisitDate(String visitDate) {
        VisitDate = visitDate;
    }

    /**
     * Written on single lines, but it works exactly like the multi-line pairs: a plain read or
     * write of the public field.
     */
    public String getVisitorName() { return VisitorName; }

    public void setVisitorName(String visitorName) { VisitorName = visitorName; }

    public String getBenName() {
        return BenName;
    }

    public void setBenName(String benName) {
        BenName = benName;
    }

    public String getChildId() { return ChildId; }

    public void setChildId(String childId) { ChildId = childId; }

    public String getFatherName() { return FatherName; }

    public void setFatherName(String fatherName) { FatherName = fatherName; }

    public String getMotherName() { return MotherName; }

    public void setMotherName(String motherName) { MotherName = motherName; }

    public String getSlumManagerName() {
        return SlumManagerName;
    }

    public void setSlumManagerName(String slumManagerName) {
        SlumManagerName = slumManagerName;
    }

    public String getHomeNo() {
        return HomeNo;
    }

    public void setHomeNo(String homeNo) {
        HomeNo = homeNo;
    }

    public String getHouseID() { return HouseID; }

    public void setHouseID(String houseID) { HouseID = houseID; }

    public String getGradeInSchool() {
        return GradeInSchool;
    }

    public void setGradeInSchool(String gradeInSchool) {
        GradeInSchool = gradeInSchool;
    }

    public String getSchoolName() { return SchoolName; }

    public void setSchoolName(String schoolName) { SchoolName = schoolName; }

    public String getSponsoredEnrolled() {
        return SponsoredEnrolled;
    }

    public void setSponsoredEnrolled(String sponsoredEnrolled) {
        SponsoredEnrolled = sponsoredEnrolled;
    }

    public String getSponsorshipOrganizerName() {
        return SponsorshipOrganizerName;
    }

    public void setSponsorshipOrganizerName(String sponsorshipOrganizerName) {
        SponsorshipOrganizerName = sponsorshipOrganizerName;
    }

    public String getProjectCode() {
        return ProjectCode;
    }

    public void setProjectCode(String projectCode) {
        ProjectCode = projectCode;
    }

    /**
     * Question getters hand back exactly what was stored. No default such as an empty string is
     * substituted, so an unanswered question comes back null.
     */
    public String getQ1() {
        return Q1;
    }

    public void setQ1(String q1) {
        Q1 = q1;
    }

    public String getQ2() {
        return Q2;
    }

    public void setQ2(String q2) {
        Q2 = q2;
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

    public String getQ5() {
        return Q5;
    }

    public void setQ5(String q5) {
        Q5 = q5;
    }

    public String getQ6() {
        return Q6;
    }

    public void setQ6(String q6) {
        Q6 = q6;
    }

    public String getQ7() {
        return Q7;
    }

    public void setQ7(String q7) {
        Q7 = q7;
    }

    public String getQ8() {
        return Q8;
    }

    public void setQ8(String q8) {
        Q8 = q8;
    }

    public String getQ9() {
        return Q9;
    }

    public void setQ9(String q9) {
        Q9 = q9;
    }

    public String getQ10() {
        return Q10;
    }

    public void setQ10(String q10) {
        Q10 = q10;
    }

    public String getQ11() {
        return Q11;
    }

    public void setQ11(String q11) {
        Q11 = q11;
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

    public String getQ14() {
        return Q14;
    }

    public void setQ14(String q14) {
        Q14 = q14;
    }

    public String getQ15() {
        return Q15;
    }

    public void setQ15(String q15) {
        Q15 = q15;
    }

    public String getQ16() {
        return Q16;
    }

    public void setQ16(String q16) {
        Q16 = q16;
    }

    public String getQ17() {
        return Q17;
    }

    public void setQ17(String q17) {
        Q17 = q17;
    }

    public String getQ18() {
        return Q18;
    }

    public void setQ18(String q18) {
        Q18 = q18;
    }

    public String getQ19() {
        return Q19;
    }

    public void setQ19(String q19) {
        Q19 = q19;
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

    public String getQ22() {
        return Q22;
    }

    public void setQ22(String q22) {
        Q22 = q22;
    }

    public String getQ23() {
        return Q23;
    }

    public void setQ23(String q23) {
        Q23 = q23;
    }

    public String getQ24() {
        return Q24;
    }

    public void setQ24(String q24) {
        Q24 = q24;
    }

    public String getQ25() {
        return Q25;
    }

    public void setQ25(String q25) {
        Q25 = q25;
    }

    /**
     * Each Q26 part has its own accessor pair, so setting Q26_3 leaves the other four parts as
     * they were.
     */
    public String getQ26_1() {
        return Q26_1;
    }

    public void setQ26_1(String q26_1) {
        Q26_1 = q26_1;
    }

    public String getQ26_2() {
        return Q26_2;
    }

    public void setQ26_2(String q26_2) {
        Q26_2 = q26_2;
    }

    public String getQ26_3() {
        return Q26_3;
    }

    public void setQ26_3(String q26_3) {
        Q26_3 = q26_3;
    }

    public String getQ26_4() {
        return Q26_4;
    }

    public void setQ26_4(String q26_4) {
        Q26_4 = q26_4;
    }

    public String getQ26_5() {
        return Q26_5;
    }

    public void setQ26_5(String q26_5) {
        Q26_5 = q26_5;
    }

    public String getQ27() {
        return Q27;
    }

    public void setQ27(String q27) {
        Q27 = q27;
    }

    public String getQ28() {
        return Q28;
    }

    public void setQ28(String q28) {
        Q28 = q28;
    }

    public String getQ29() {
        return Q29;
    }

    public void setQ29(String q29) {
        Q29 = q29;
    }

    /**
     * Remark accessors follow the same shape. A missing remark reads as null, and writing a remark
     * never clears or changes the answer it sits beside.
     */
    public String getQ1_Rem1() {
        return Q1_Rem1;
    }

    public void setQ1_Rem1(String q1_Rem1) {
        Q1_Rem1 = q1_Rem1;
    }

    public String getQ2_Rem1() {
        return Q2_Rem1;
    }

    public void setQ2_Rem1(String q2_Rem1) {
        Q2_Rem1 = q2_Rem1;
    }

    public String getQ3_Rem1() {
        return Q3_Rem1;
    }

    public void setQ3_Rem1(String q3_Rem1) {
        Q3_Rem1 = q3_Rem1;
    }

    public String getQ4_Rem1() {
        return Q4_Rem1;
    }

    public void setQ4_Rem1(String q4_Rem1) {
        Q4_Rem1 = q4_Rem1;
    }

    public String getQ5_Rem1() {
        return Q5_Rem1;
    }

    public void setQ5_Rem1(String q5_Rem1) {
        Q5_Rem1 = q5_Rem1;
    }

    public String getQ6_Rem1() {
        return Q6_Rem1;
    }

    public void setQ6_Rem1(String q6_Rem1) {
        Q6_Rem1 = q6_Rem1;
    }

    public String getQ7_Rem1() {
        return Q7_Rem1;
    }

    public void setQ7_Rem1(String q7_Rem1) {
        Q7_Rem1 = q7_Rem1;
    }

    public String getQ8_Rem1() {
        return Q8_Rem1;
    }

    public void setQ8_Rem1(String q8_Rem1) {
        Q8_Rem1 = q8_Rem1;
    }

    public String getQ9_Rem1() {
        return Q9_Rem1;
    }

    public void setQ9_Rem1(String q9_Rem1) {
        Q9_Rem1 = q9_Rem1;
    }

    public String getQ10_Rem1() {
        return Q10_Rem1;
    }

    public void setQ10_Rem1(String q10_Rem1) {
        Q10_Rem1 = q10_Rem1;
    }

    public String getQ11_Rem1() {
        return Q11_Rem1;
    }

    public void setQ11_Rem1(String q11_Rem1) {
        Q11_Rem1 = q11_Rem1;
    }

    public String getQ12_Rem1() {
        return Q12_Rem1;
    }

    public void setQ12_Rem1(String q12_Rem1) {
        Q12_Rem1 = q12_Rem1;
    }

    public String getQ13_Rem1() {
        return Q13_Rem1;
    }

    public void setQ13_Rem1(String q13_Rem1) {
        Q13_Rem1 = q13_Rem1;
    }

    public String getQ14_Rem1() {
        return Q14_Rem1;
    }

    public void setQ14_Rem1(String q14_Rem1) {
        Q14_Rem1 = q14_Rem1;
    }

    public String getQ15_Rem1() {
        return Q15_Rem1;
    }

    public void setQ15_Rem1(String q15_Rem1) {
        Q15_Rem1 = q15_Rem1;
    }

    public String getQ16_Rem1() {
        return Q16_Rem1;
    }

    public void setQ16_Rem1(String q16_Rem1) {
        Q16_Rem1 = q16_Rem1;
    }

    public String getQ17_Rem1() {
        return Q17_Rem1;
    }

    public void setQ17_Rem1(String q17_Rem1) {
        Q17_Rem1 = q17_Rem1;
    }

    public String getQ18_Rem1() {
        return Q18_Rem1;
    }

    public void setQ18_Rem1(String q18_Rem1) {
        Q18_Rem1 = q18_Rem1;
    }

    public String getQ19_Rem1() {
        return Q19_Rem1;
    }

    public void setQ19_Rem1(String q19_Rem1) {
        Q19_Rem1 = q19_Rem1;
    }

    public String getQ20_Rem1() {
        return Q20_Rem1;
    }

    public void setQ20_Rem1(String q20_Rem1) {
        Q20_Rem1 = q20_Rem1;
    }

    public String getQ21_Rem1() {
        return Q21_Rem1;
    }

    public void setQ21_Rem1(String q21_Rem1) {
        Q21_Rem1 = q21_Rem1;
    }

    public String getQ22_Rem1() {
        return Q22_Rem1;
    }

    public void setQ22_Rem1(String q22_Rem1) {
        Q22_Rem1 = q22_Rem1;
    }

    public String getQ23_Rem1() {
        return Q23_Rem1;
    }

    public void setQ23_Rem1(String q23_Rem1) {
        Q23_Rem1 = q23_Rem1;
    }

    public String getQ24_Rem1() {
        return Q24_Rem1;
    }

    public void setQ24_Rem1(String q24_Rem1) {
        Q24_Rem1 = q24_Rem1;
    }

    public String getQ25_Rem1() {
        return Q25_Rem1;
    }

    public void setQ25_Rem1(String q25_Rem1) {
        Q25_Rem1 = q25_Rem1;
    }

    public String getQ27_Rem1() {
        return Q27_Rem1;
    }

    public void setQ27_Rem1(String q27_Rem1) {
        Q27_Rem1 = q27_Rem1;
    }

    public String getQ28_Rem1() {
        return Q28_Rem1;
    }

    public void setQ28_Rem1(String q28_Rem1) {
        Q28_Rem1 = q28_Rem1;
    }

    public String getQ29_Rem1() {
        return Q29_Rem1;
    }

    public void setQ29_Rem1(String q29_Rem1) {
        Q29_Rem1 = q29_Rem1;
    }

    /**
     * The Q50x accessors behave like the Q1 to Q29 ones: stored strings are returned unchanged,
     * null included.
     */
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

    public void setQ507(String q507) { Q507 = q507; }

    public String getQ508() {
        return Q508;
    }

    public void setQ508(String q508) { Q508 = q508; }

    public String getHowResolved() { return HowResolved; }

    public void setHowResolved(String howResolved) { HowResolved = howResolved; }

    public String getActualImplementationDate() { return ActualImplementationDate; }

    public void setActualImplementationDate(String actualImplementationDate) { ActualImplementationDate = actualImplementationDate; }

    /**
     * Returns 0 for a record whose status was never set, because the int field has no other
     * default.
     */
    public int getImplementationStatus() { return ImplementationStatus; }

    public void setImplementationStatus(int implementationStatus) { ImplementationStatus = implementationStatus; }

    /**
     * Returns the stored list reference itself, not a copy. Adding or removing rows through the
     * result changes this record's list, and the result is null if no list was ever set.
     */
    public List<MCheckListSponOps2Steps> getMCheckListSponOps2Steps() { return MCheckListSponOps2Steps; }

    /**
     * Keeps the caller's list reference as given. Later changes the caller makes to that list show
     * through this record, and passing null clears it.
     */
    public void setMCheckListSponOps2Steps(List<MCheckListSponOps2Steps> mCheckListSponOps2Steps) { MCheckListSponOps2Steps = mCheckListSponOps2Steps; }

    /**
     * Prints only fields declared in this class, in declaration order, and nothing from BaseModel.
     * Strings are wrapped in single quotes and numbers are not, so with RecordId 5 and nothing
     * else set the text begins MCheckListSponOps2{RecordId=5, ServerRecordId=0, UUID='null'. A
     * null string therefore prints as 'null', which looks the same as a stored literal "null".
     */
    @Override
    public String toString() {
        // The steps list is appended through its own toString. A null list prints as null. A
        // standard list such as ArrayList holding one row with RowId 3 ends the text with
        // MCheckListSponOps2Steps=[MCheckListSponOps2Steps{RowId=3}]}.
        return "MCheckListSponOps2{" +
                "RecordId=" + RecordId +
                ", ServerRecordId=" + ServerRecordId +
                ", UUID='" + UUID + '\'' +
                ", VisitDate='" + VisitDate + '\'' +
                ", VisitorName='" + VisitorName + '\'' +
                ", BenName='" + BenName + '\'' +
                ", ChildId='" + ChildId + '\'' +
                ", FatherName='" + FatherName + '\'' +
                ", MotherName='" + MotherName + '\'' +
                ", SlumManagerName='" + SlumManagerName + '\'' +
                ", HomeNo='" + HomeNo + '\'' +
                ", HouseID='" + HouseID + '\'' +
                ", GradeInSchool='" + GradeInSchool + '\'' +
                ", SchoolName='" + SchoolName + '\'' +
                ", SponsoredEnrolled='" + SponsoredEnrolled + '\'' +
                ", SponsorshipOrganizerName='" + SponsorshipOrganizerName + '\'' +
                ", ProjectCode='" + ProjectCode + '\'' +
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
                ", Q26_1='" + Q26_1 + '\'' +
                ", Q26_2='" + Q26_2 + '\'' +
                ", Q26_3='" + Q26_3 + '\'' +
                ", Q26_4='" + Q26_4 + '\'' +
                ", Q26_5='" + Q26_5 + '\'' +
                ", Q27='" + Q27 + '\'' +
                ", Q28='" + Q28 + '\'' +
                ", Q29='" + Q29 + '\'' +
                ", Q1_Rem1='" + Q1_Rem1 + '\'' +
                ", Q2_Rem1='" + Q2_Rem1 + '\'' +
                ", Q3_Rem1='" + Q3_Rem1 + '\'' +
                ", Q4_Rem1='" + Q4_Rem1 + '\'' +
                ", Q5_Rem1='" + Q5_Rem1 + '\'' +
                ", Q6_Rem1='" + Q6_Rem1 + '\'' +
                ", Q7_Rem1='" + Q7_Rem1 + '\'' +
                ", Q8_Rem1='" + Q8_Rem1 + '\'' +
                ", Q9_Rem1='" + Q9_Rem1 + '\'' +
                ", Q10_Rem1='" + Q10_Rem1 + '\'' +
                ", Q11_Rem1='" + Q11_Rem1 + '\'' +
                ", Q12_Rem1='" + Q12_Rem1 + '\'' +
                ", Q13_Rem1='" + Q13_Rem1 + '\'' +
                ", Q14_Rem1='" + Q14_Rem1 + '\'' +
                ", Q15_Rem1='" + Q15_Rem1 + '\'' +
                ", Q16_Rem1='" + Q16_Rem1 + '\'' +
                ", Q17_Rem1='" + Q17_Rem1 + '\'' +
                ", Q18_Rem1='" + Q18_Rem1 + '\'' +
                ", Q19_Rem1='" + Q19_Rem1 + '\'' +
                ", Q20_Rem1='" + Q20_Rem1 + '\'' +
                ", Q21_Rem1='" + Q21_Rem1 + '\'' +
                ", Q22_Rem1='" + Q22_Rem1 + '\'' +
                ", Q23_Rem1='" + Q23_Rem1 + '\'' +
                ", Q24_Rem1='" + Q24_Rem1 + '\'' +
                ", Q25_Rem1='" + Q25_Rem1 + '\'' +
                ", Q27_Rem1='" + Q27_Rem1 + '\'' +
                ", Q28_Rem1='" + Q28_Rem1 + '\'' +
                ", Q29_Rem1='" + Q29_Rem1 + '\'' +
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
                ", MCheckListSponOps2Steps=" + MCheckListSponOps2Steps +
                '}';
    }
}
