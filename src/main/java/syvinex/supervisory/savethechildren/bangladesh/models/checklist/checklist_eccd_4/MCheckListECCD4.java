package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_4;

import java.util.List;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseModel;

/**
 * One ECCD4 meeting visit: header, guardian counts, twenty answers, Q501-Q508 and the follow-up
 * fields. Field names are the form's view ids, the table's columns and the server's JSON keys.
 */
public class MCheckListECCD4 extends BaseModel {

    /**
     * Local key, first in toString so Repository takes it as the primary key.
     */
    public long RecordId;
    public long ServerRecordId;
    public String UUID;
    public String VisitorName;
    public String VisitorDesignation;
    public String VisitDate;
    public String StartTime;
    public String EndTime;
    public String MeetingName;
    public String FacilitatorName;
    public int TotalGuardian;
    public int AttendGuardian;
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
    public int ImplementationStatus;

    /**
     * Named as the steps class, so bulkAdd finds the child table; saved apart from the master row.
     */
    public List<MCheckListECCD4Steps> MCheckListECCD4Steps;

    public MCheckListECCD4() {
    }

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

    public String getMeetingName() {
        return MeetingName;
    }

    public void setMeetingName(String meetingName) {
        MeetingName = meetingName;
    }

    public String getFacilitatorName() {
        return FacilitatorName;
    }

    public void setFacilitatorName(String facilitatorName) {
        FacilitatorName = facilitatorName;
    }

    public int getTotalGuardian() {
        return TotalGuardian;
    }

    public void setTotalGuardian(int totalGuardian) {
        TotalGuardian = totalGuardian;
    }

    public int getAttendGuardian() {
        return AttendGuardian;
    }

    public void setAttendGuardian(int attendGuardian) {
        AttendGuardian = attendGuardian;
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

    public List<MCheckListECCD4Steps> getMCheckListECCD4Steps() {
        return MCheckListECCD4Steps;
    }

    public void setMCheckListECCD4Steps(List<MCheckListECCD4Steps> MCheckListECCD4Steps) {
        this.MCheckListECCD4Steps = MCheckListECCD4Steps;
    }

    @Override
    public String toString() {
        return "MCheckListECCD4{" +
                "RecordId=" + RecordId +
                ", ServerRecordId=" + ServerRecordId +
                ", UUID='" + UUID + '\'' +
                ", VisitorName='" + VisitorName + '\'' +
                ", VisitorDesignation='" + VisitorDesignation + '\'' +
                ", VisitDate='" + VisitDate + '\'' +
                ", StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", MeetingName='" + MeetingName + '\'' +
                ", FacilitatorName='" + FacilitatorName + '\'' +
                ", TotalGuardian=" + TotalGuardian +
                ", AttendGuardian=" + AttendGuardian +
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
                ", MCheckListECCD4Steps=" + MCheckListECCD4Steps +
                '}';
    }
}
