package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_4;

import java.util.List;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseModel;

/**
 * One CP4 visit: header, guardian counts, fifteen answers and the follow-up fields. Field names are
 * the form's view ids, the table's columns and the server's JSON keys.
 */
public class MCheckListCP4 extends BaseModel {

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
    public int TotalGuardian;
    public int PresentGuardian;
    public String FacilitatorName;
    public String FacilitatorDesignation;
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
    public String HowResolved;
    public String ActualImplementationDate;
    public int ImplementationStatus;

    /**
     * Named as the steps class, so bulkAdd finds the child table; saved apart from the master row.
     */
    public List<MCheckListCP4Steps> MCheckListCP4Steps;

    public MCheckListCP4() {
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

    public int getTotalGuardian() {
        return TotalGuardian;
    }

    public void setTotalGuardian(int totalGuardian) {
        TotalGuardian = totalGuardian;
    }

    public int getPresentGuardian() {
        return PresentGuardian;
    }

    public void setPresentGuardian(int presentGuardian) {
        PresentGuardian = presentGuardian;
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

    public List<MCheckListCP4Steps> getMCheckListCP4Steps() {
        return MCheckListCP4Steps;
    }

    public void setMCheckListCP4Steps(List<MCheckListCP4Steps> MCheckListCP4Steps) {
        this.MCheckListCP4Steps = MCheckListCP4Steps;
    }

    @Override
    public String toString() {
        return "MCheckListCP4{" +
                "RecordId=" + RecordId +
                ", ServerRecordId=" + ServerRecordId +
                ", UUID='" + UUID + '\'' +
                ", VisitorName='" + VisitorName + '\'' +
                ", VisitorDesignation='" + VisitorDesignation + '\'' +
                ", VisitDate='" + VisitDate + '\'' +
                ", StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", TotalGuardian=" + TotalGuardian +
                ", PresentGuardian=" + PresentGuardian +
                ", FacilitatorName='" + FacilitatorName + '\'' +
                ", FacilitatorDesignation='" + FacilitatorDesignation + '\'' +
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
                ", HowResolved='" + HowResolved + '\'' +
                ", ActualImplementationDate='" + ActualImplementationDate + '\'' +
                ", ImplementationStatus=" + ImplementationStatus +
                ", MCheckListCP4Steps=" + MCheckListCP4Steps +
                '}';
    }
}
