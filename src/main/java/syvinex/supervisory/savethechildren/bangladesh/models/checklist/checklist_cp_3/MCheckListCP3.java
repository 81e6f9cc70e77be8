/*
 * Holds one filled-in checklist record as public mutable fields. These cover identifiers, visit
 * and session details, three home identifiers, twelve single answer strings, three parts of
 * question 13, follow-up fields and a list of MCheckListCP3Steps rows. Each getter and setter
 * reads or writes its field directly without checks, so field access and accessor calls are
 * interchangeable. toString joins every field declared here in declaration order, and a fresh
 * instance has 0 numbers and null strings and list.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_3;

import java.util.List;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseModel;

public class MCheckListCP3 extends BaseModel {

    public long RecordId;

    public long ServerRecordId;

    public String UUID;

    public String VisitorName;

    public String VisitorDesignation;

    public String VisitDate;

    public String StartTime;

    public String EndTime;

    /**
     * Unlike MCheckListCP2, this record stores OrganizerName next to FacilitatorDesignation and
     * has no child-count fields.
     */
    public String OrganizerName;

    public String FacilitatorDesignation;

    public String SessionTitle;

    /**
     * HomeName, HomeNo and HouseID are all strings. A value such as 007 therefore keeps its
     * leading zeros exactly as entered.
     */
    public String HomeName;

    public String HomeNo;

    public String HouseID;

    /**
     * Q1 to Q12 are lone answer strings without the _Rem1 partners used in MCheckListCP2.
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

    /**
     * Question 13 is split into three separate strings, Q13_1 to Q13_3, each set and printed on
     * its own.
     */
    public String Q13_1;

    public String Q13_2;

    public String Q13_3;

    public String HowResolved;

    public String ActualImplementationDate;

    /**
     * Any int is accepted, and an unset record reports 0.
     */
    public int ImplementationStatus;

    /**
     * Because the field shares its element type's simple name, expressions in this class such as
     * the one in toString refer to the field, while type positions still mean the class. The field
     * is null until assigned.
     */
    public List<MCheckListCP3Steps> MCheckListCP3Steps;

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
     * The this qualifier is needed because the parameter shadows the field. Dropping it would
     * leave UUID unset.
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

    public String getOrganizerName() {
        return OrganizerName;
    }

    public void setOrganizerName(String organizerName) {
        OrganizerName = organizerName;
    }

    public String getFacilitatorDesignation() {
        return FacilitatorDesignation;
    }

    public void setFacilitatorDesignation(String facilitatorDesignation) {
        FacilitatorDesignation = facilitatorDesignation;
    }

    public String getSessionTitle() {
        return SessionTitle;
    }

    public void setSessionTitle(String sessionTitle) {
        SessionTitle = sessionTitle;
    }

    public String getHomeName() {
        return HomeName;
    }

    public void setHomeName(String homeName) {
        HomeName = homeName;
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

    public String getQ13_1() {
        return Q13_1;
    }

    public void setQ13_1(String q13_1) {
        Q13_1 = q13_1;
    }

    public String getQ13_2() {
        return Q13_2;
    }

    public void setQ13_2(String q13_2) {
        Q13_2 = q13_2;
    }

    public String getQ13_3() {
        return Q13_3;
    }

    public void setQ13_3(String q13_3) {
        Q13_3 = q13_3;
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
     * Returns the stored reference, so any change a caller makes to the list alters this record.
     */
    public List<MCheckListCP3Steps> getMCheckListCP3Steps() {
        return MCheckListCP3Steps;
    }

    /**
     * Stores the caller's list object itself, with no copy taken.
     */
    public void setMCheckListCP3Steps(List<MCheckListCP3Steps> MCheckListCP3Steps) {
        this.MCheckListCP3Steps = MCheckListCP3Steps;
    }

    @Override
    public String toString() {
        // Null strings print as 'null' inside quotes. For example, RecordId 7 with HomeNo "12" set
        // yields MCheckListCP3{RecordId=7, ServerRecordId=0, UUID='null', and later HomeNo='12'.
        return "MCheckListCP3{" +
                "RecordId=" + RecordId +
                ", ServerRecordId=" + ServerRecordId +
                ", UUID='" + UUID + '\'' +
                ", VisitorName='" + VisitorName + '\'' +
                ", VisitorDesignation='" + VisitorDesignation + '\'' +
                ", VisitDate='" + VisitDate + '\'' +
                ", StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", OrganizerName='" + OrganizerName + '\'' +
                ", FacilitatorDesignation='" + FacilitatorDesignation + '\'' +
                ", SessionTitle='" + SessionTitle + '\'' +
                ", HomeName='" + HomeName + '\'' +
                ", HomeNo='" + HomeNo + '\'' +
                ", HouseID='" + HouseID + '\'' +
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
                ", Q13_1='" + Q13_1 + '\'' +
                ", Q13_2='" + Q13_2 + '\'' +
                ", Q13_3='" + Q13_3 + '\'' +
                ", HowResolved='" + HowResolved + '\'' +
                ", ActualImplementationDate='" + ActualImplementationDate + '\'' +
                ", ImplementationStatus=" + ImplementationStatus +
                ", MCheckListCP3Steps=" + MCheckListCP3Steps +
                '}';
    }
}
