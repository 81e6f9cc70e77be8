/*
 * Holds one filled-in checklist record as a plain mutable object: identifiers, visit and child
 * details, answer fields, resolution details and a list of step rows. Every field is public and
 * also has a getter and setter that read or write that same field directly, with no validation,
 * conversion or copying. Code may therefore use either path interchangeably. Dates are kept as
 * text exactly as given. The toString method renders every field declared here, including the
 * nested step list, into one line of text.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_spon_1;

import java.util.List;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseModel;

/**
 * Extends BaseModel, so this class inherits whatever state or behaviour that base class carries.
 * The toString below prints only the fields declared in this class and does not call
 * super.toString().
 */
public class MCheckListSponOps1 extends BaseModel {
    /**
     * Primitive long, so an instance that was never assigned reads as 0 rather than null. Callers
     * cannot tell an unset RecordId from one explicitly set to 0.
     */
    public long RecordId;
    /**
     * Kept separately from RecordId and likewise defaults to 0 until a value is assigned. The two
     * are independent, and nothing here keeps them in step.
     */
    public long ServerRecordId;
    /**
     * The field name matches java.util.UUID, but that class is not imported, so here it is simply
     * a String that starts as null.
     */
    public String UUID;
    /**
     * Stored as free text with no parsing, so any format the caller supplies is kept and later
     * printed unchanged. The same holds for DateOfBirth and ActualImplementationDate.
     */
    public String VisitDate;
    public String VisitorName;
    public String BenName;
    public String ChildId;
    public String FatherName;
    public String MotherName;
    public String DateOfBirth;
    public String HomeNo;
    public String HouseID;
    public String GradeInSchool;
    public String SchoolName;
    public String SponsoredEnrolled;
    public String SponsorshipOrganizerName;
    public String ProjectCode;
    /**
     * Fourteen answer fields, Q1 to Q14. Each is a String that starts as null and has a companion
     * field below with the same number and the suffix _Rem1.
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
    /**
     * There is one _Rem1 field per question number from 1 to 14. A new Qn field needs its _Rem1
     * partner, getter, setter and toString entry added by hand to keep the two sets aligned.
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
    /**
     * A separate block of eight answer fields, numbered 501 to 508, with no _Rem1 partners; like
     * the others, they start as null.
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
    /**
     * Kept as a String like the other dates, so nothing checks it against VisitDate or orders the
     * two.
     */
    public String ActualImplementationDate;
    /**
     * Unlike the text fields, this is a primitive int, so it is never null and reads 0 until set.
     * toString prints it without quotes, for example ImplementationStatus=0.
     */
    public int ImplementationStatus;
    /**
     * The field shares its simple name with its element type. In expressions, such as the one in
     * toString, the name resolves to this field, while inside List<...> it names the type. It
     * stays null until a list is assigned.
     */
    public List<MCheckListSponOps1Steps> MCheckListSponOps1Steps;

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
     * The parameter has the same name as the field, so this.UUID is needed to write the field. The
     * other setters use lower-case parameter names and assign without this.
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

    public String getVisitorName() {
        return VisitorName;
    }

    public void setVisitorName(String visitorName) {
        VisitorName = visitorName;
    }

    public String getBenName() {
        return BenName;
    }

    public void setBenName(String benName) {
        BenName = benName;
    }

    public String getChildId() {
        return ChildId;
    }

    public void setChildId(String childId) {
        ChildId = childId;
    }

    public String getFatherName() {
        return FatherName;
    }

    public void setFatherName(String fatherName) {
        FatherName = fatherName;
    }

    public String getMotherName() {
        return MotherName;
    }

    public void setMotherName(String motherName) {
        MotherName = motherName;
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        DateOfBirth = dateOfBirth;
    }

    public String getHomeNo() {
        return HomeNo;
    }

    public void setHomeNo(String homeNo) {
        HomeNo = homeNo;
    }

    public String getHouseID() {
        return HouseID;
    }

    public void setHouseID(String houseID) {
        HouseID = houseID;
    }

    public String getGradeInSchool() {
        return GradeInSchool;
    }

    public void setGradeInSchool(String gradeInSchool) {
        GradeInSchool = gradeInSchool;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String schoolName) {
        SchoolName = schoolName;
    }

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
     * Each Q getter and setter that follows touches only its own field; none derives or checks one
     * answer from another, and any String, including null or empty, is accepted.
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

    public String getQ1_Rem1() {
        return Q1_Rem1;
    }

    public void setQ1_Rem1(String q1Rem1) {
        Q1_Rem1 = q1Rem1;
    }

    public String getQ2_Rem1() {
        return Q2_Rem1;
    }

    public void setQ2_Rem1(String q2Rem1) {
        Q2_Rem1 = q2Rem1;
    }

    public String getQ3_Rem1() {
        return Q3_Rem1;
    }

    public void setQ3_Rem1(String q3Rem1) {
        Q3_Rem1 = q3Rem1;
    }

    public String getQ4_Rem1() {
        return Q4_Rem1;
    }

    public void setQ4_Rem1(String q4Rem1) {
        Q4_Rem1 = q4Rem1;
    }

    public String getQ5_Rem1() {
        return Q5_Rem1;
    }

    public void setQ5_Rem1(String q5Rem1) {
        Q5_Rem1 = q5Rem1;
    }

    public String getQ6_Rem1() {
        return Q6_Rem1;
    }

    public void setQ6_Rem1(String q6Rem1) {
        Q6_Rem1 = q6Rem1;
    }

    public String getQ7_Rem1() {
        return Q7_Rem1;
    }

    public void setQ7_Rem1(String q7Rem1) {
        Q7_Rem1 = q7Rem1;
    }

    public String getQ8_Rem1() {
        return Q8_Rem1;
    }

    public void setQ8_Rem1(String q8Rem1) {
        Q8_Rem1 = q8Rem1;
    }

    public String getQ9_Rem1() {
        return Q9_Rem1;
    }

    public void setQ9_Rem1(String q9Rem1) {
        Q9_Rem1 = q9Rem1;
    }

    public String getQ10_Rem1() {
        return Q10_Rem1;
    }

    public void setQ10_Rem1(String q10Rem1) {
        Q10_Rem1 = q10Rem1;
    }

    public String getQ11_Rem1() {
        return Q11_Rem1;
    }

    public void setQ11_Rem1(String q11Rem1) {
        Q11_Rem1 = q11Rem1;
    }

    public String getQ12_Rem1() {
        return Q12_Rem1;
    }

    public void setQ12_Rem1(String q12Rem1) {
        Q12_Rem1 = q12Rem1;
    }

    public String getQ13_Rem1() {
        return Q13_Rem1;
    }

    public void setQ13_Rem1(String q13Rem1) {
        Q13_Rem1 = q13Rem1;
    }

    public String getQ14_Rem1() {
        return Q14_Rem1;
    }

    public void setQ14_Rem1(String q14Rem1) {
        Q14_Rem1 = q14Rem1;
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

    /**
     * Returns 0 both for a record whose status was never set and for one explicitly set to 0.
     */
    public int getImplementationStatus() {
        return ImplementationStatus;
    }

    public void setImplementationStatus(int implementationStatus) {
        ImplementationStatus = implementationStatus;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing steps through the returned
     * list changes this record. It returns null if no list was ever set.
     */
    public List<MCheckListSponOps1Steps> getMCheckListSponOps1Steps() {
        return MCheckListSponOps1Steps;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show up in this record. Passing null clears it.
     */
    public void setMCheckListSponOps1Steps(List<MCheckListSponOps1Steps> mCheckListSponOps1Steps) {
        MCheckListSponOps1Steps = mCheckListSponOps1Steps;
    }

    @Override
    public String toString() {
        // Builds the text by plain string concatenation in declaration order. String fields are
        // wrapped in single quotes, and a null one prints as 'null', so with only RecordId set to
        // 5 the output begins MCheckListSponOps1{RecordId=5, ServerRecordId=0, UUID='null', and so
        // on. The step list is appended through its own toString; for a standard list such as
        // ArrayList, that calls MCheckListSponOps1Steps.toString on each element, giving for
        // instance [MCheckListSponOps1Steps{RowId=3}]. A null list prints as null.
        return "MCheckListSponOps1{" +
                "RecordId=" + RecordId +
                ", ServerRecordId=" + ServerRecordId +
                ", UUID='" + UUID + '\'' +
                ", VisitDate='" + VisitDate + '\'' +
                ", VisitorName='" + VisitorName + '\'' +
                ", BenName='" + BenName + '\'' +
                ", ChildId='" + ChildId + '\'' +
                ", FatherName='" + FatherName + '\'' +
                ", MotherName='" + MotherName + '\'' +
                ", DateOfBirth='" + DateOfBirth + '\'' +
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
                ", MCheckListSponOps1Steps=" + MCheckListSponOps1Steps +
                '}';
    }
}
