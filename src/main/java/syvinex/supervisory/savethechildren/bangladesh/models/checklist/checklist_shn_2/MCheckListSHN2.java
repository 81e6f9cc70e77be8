/*
 * Holds one SHN2 checklist record as a mutable bean on top of BaseModel, with ids, visit details,
 * answer strings, resolution fields and a list of MCheckListSHN2Steps rows. It has the same shape
 * as MCheckListSHN1 except that it drops HouseID, Q6_Rem, Q7_Rem and Q9 through Q12_Rem. Each
 * field is public and mirrored by a getter and setter that read or write it directly without
 * checks. toString prints only the fields declared here.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_shn_2;

import java.util.List;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseModel;

public class MCheckListSHN2 extends BaseModel {
    /**
     * Both ids are longs that default to 0, and neither is derived from the other here.
     */
    public long RecordId;
    public long ServerRecordId;
    public String UUID;
    public String HomeNo;
    /**
     * VisitDate and ActualImplementationDate are plain Strings, so no date format is checked or
     * parsed in this class.
     */
    public String VisitDate;
    public String VisitorName;
    public String VisitorDesignation;
    /**
     * Q1 to Q5 and Q8 each have a paired _Rem string, which is set independently of its answer.
     */
    public String Q1;
    public String Q1_Rem;
    public String Q2;
    public String Q2_Rem;
    public String Q3;
    public String Q3_Rem;
    public String Q4;
    public String Q4_Rem;
    public String Q5;
    public String Q5_Rem;
    /**
     * Q6 and Q7 have no _Rem partner here, unlike in MCheckListSHN1. Code shared between the two
     * checklists cannot map Q6_Rem or Q7_Rem onto this class.
     */
    public String Q6;
    public String Q7;
    public String Q8;
    public String Q8_Rem;
    /**
     * Q501 to Q508 match MCheckListSHN1's block one for one in name and type, with no paired
     * fields.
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
     * Reads as 0 when never set, and the class enforces no range.
     */
    public int ImplementationStatus;
    /**
     * The name MCheckListSHN2Steps means the element class inside List<...> and this field in
     * expressions. The list stays null until the setter is called.
     */
    public List<MCheckListSHN2Steps> MCheckListSHN2Steps;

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
     * The parameter has the same name as the field, so this.UUID is required. A bare UUID = UUID
     * would assign the parameter to itself and leave the field unchanged.
     */
    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public String getHomeNo() {
        return HomeNo;
    }

    public void setHomeNo(String homeNo) {
        HomeNo = homeNo;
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

    public String getVisitorDesignation() {
        return VisitorDesignation;
    }

    public void setVisitorDesignation(String visitorDesignation) {
        VisitorDesignation = visitorDesignation;
    }

    public String getQ1() {
        return Q1;
    }

    public void setQ1(String q1) {
        Q1 = q1;
    }

    public String getQ1_Rem() {
        return Q1_Rem;
    }

    public void setQ1_Rem(String q1Rem) {
        Q1_Rem = q1Rem;
    }

    public String getQ2() {
        return Q2;
    }

    public void setQ2(String q2) {
        Q2 = q2;
    }

    public String getQ2_Rem() {
        return Q2_Rem;
    }

    public void setQ2_Rem(String q2Rem) {
        Q2_Rem = q2Rem;
    }

    public String getQ3() {
        return Q3;
    }

    public void setQ3(String q3) {
        Q3 = q3;
    }

    public String getQ3_Rem() {
        return Q3_Rem;
    }

    public void setQ3_Rem(String q3Rem) {
        Q3_Rem = q3Rem;
    }

    public String getQ4() {
        return Q4;
    }

    public void setQ4(String q4) {
        Q4 = q4;
    }

    public String getQ4_Rem() {
        return Q4_Rem;
    }

    public void setQ4_Rem(String q4Rem) {
        Q4_Rem = q4Rem;
    }

    public String getQ5() {
        return Q5;
    }

    public void setQ5(String q5) {
        Q5 = q5;
    }

    public String getQ5_Rem() {
        return Q5_Rem;
    }

    public void setQ5_Rem(String q5Rem) {
        Q5_Rem = q5Rem;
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

    public String getQ8_Rem() {
        return Q8_Rem;
    }

    public void setQ8_Rem(String q8Rem) {
        Q8_Rem = q8Rem;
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
     * Returns the live list rather than a copy, so changes made through the result alter this
     * record's steps.
     */
    public List<MCheckListSHN2Steps> getMCheckListSHN2Steps() {
        return MCheckListSHN2Steps;
    }

    /**
     * Stores the caller's list reference without copying it, so the caller and this record share
     * one list afterwards. Passing null removes the list.
     */
    public void setMCheckListSHN2Steps(List<MCheckListSHN2Steps> mCheckListSHN2Steps) {
        MCheckListSHN2Steps = mCheckListSHN2Steps;
    }

    /**
     * Only this class's own fields are printed, not BaseModel's. For example, an unfilled record
     * yields MCheckListSHN2{RecordId=0, ServerRecordId=0, UUID='null', ... ImplementationStatus=0,
     * MCheckListSHN2Steps=null}.
     */
    @Override
    public String toString() {
        return "MCheckListSHN2{"
                + "RecordId=" + RecordId
                + ", ServerRecordId=" + ServerRecordId
                + ", UUID='" + UUID + '\''
                + ", HomeNo='" + HomeNo + '\''
                + ", VisitDate='" + VisitDate + '\''
                + ", VisitorName='" + VisitorName + '\''
                + ", VisitorDesignation='" + VisitorDesignation + '\''
                + ", Q1='" + Q1 + '\''
                + ", Q1_Rem='" + Q1_Rem + '\''
                + ", Q2='" + Q2 + '\''
                + ", Q2_Rem='" + Q2_Rem + '\''
                + ", Q3='" + Q3 + '\''
                + ", Q3_Rem='" + Q3_Rem + '\''
                + ", Q4='" + Q4 + '\''
                + ", Q4_Rem='" + Q4_Rem + '\''
                + ", Q5='" + Q5 + '\''
                + ", Q5_Rem='" + Q5_Rem + '\''
                + ", Q6='" + Q6 + '\''
                + ", Q7='" + Q7 + '\''
                + ", Q8='" + Q8 + '\''
                + ", Q8_Rem='" + Q8_Rem + '\''
                + ", Q501='" + Q501 + '\''
                + ", Q502='" + Q502 + '\''
                + ", Q503='" + Q503 + '\''
                + ", Q504='" + Q504 + '\''
                + ", Q505='" + Q505 + '\''
                + ", Q506='" + Q506 + '\''
                + ", Q507='" + Q507 + '\''
                + ", Q508='" + Q508 + '\''
                + ", HowResolved='" + HowResolved + '\''
                + ", ActualImplementationDate='" + ActualImplementationDate + '\''
                + ", ImplementationStatus=" + ImplementationStatus
                + ", MCheckListSHN2Steps=" + MCheckListSHN2Steps
                + '}';
    }
}
