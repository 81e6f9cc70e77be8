package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_4;

import java.util.List;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseModel;

/**
 * One MNCHN4 session visit: resource centre header, old/new attendance counts with their totals,
 * answers Q1-Q13, Q501-Q508 and the follow-up fields. Field names are the form's view ids, the
 * table's columns and the server's JSON keys.
 */
public class MCheckListMNCHN4 extends BaseModel {

    /**
     * Local key, first in toString so Repository takes it as the primary key.
     */
    public long RecordId;
    public long ServerRecordId;
    public String UUID;
    public String ResourceCenterName;
    public String ResourceCenterCode;
    public String EducatorName;
    public String VisitorName;
    public String VisitorDesignation;
    public String VisitDate;
    public String VisitTime;
    public String DiscussionSubject;
    public int MaleOld;
    public int MaleNew;
    public int MaleTotal;
    public int FemaleOld;
    public int FemaleNew;
    public int FemaleTotal;
    public int BenTypeId;
    public String Q1;
    public String Q2;
    public String Q3;
    public String Q4;
    public String Q5;
    public String Q6;
    public String Q7;
    public String Q8;
    public String Q8_1;
    public String Q9;
    public String Q10;
    public String Q11;
    public String Q12;
    public String Q13;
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
    public List<MCheckListMNCHN4Steps> MCheckListMNCHN4Steps;

    public MCheckListMNCHN4() {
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

    public String getResourceCenterName() {
        return ResourceCenterName;
    }

    public void setResourceCenterName(String resourceCenterName) {
        ResourceCenterName = resourceCenterName;
    }

    public String getResourceCenterCode() {
        return ResourceCenterCode;
    }

    public void setResourceCenterCode(String resourceCenterCode) {
        ResourceCenterCode = resourceCenterCode;
    }

    public String getEducatorName() {
        return EducatorName;
    }

    public void setEducatorName(String educatorName) {
        EducatorName = educatorName;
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

    public String getVisitTime() {
        return VisitTime;
    }

    public void setVisitTime(String visitTime) {
        VisitTime = visitTime;
    }

    public String getDiscussionSubject() {
        return DiscussionSubject;
    }

    public void setDiscussionSubject(String discussionSubject) {
        DiscussionSubject = discussionSubject;
    }

    public int getMaleOld() {
        return MaleOld;
    }

    public void setMaleOld(int maleOld) {
        MaleOld = maleOld;
    }

    public int getMaleNew() {
        return MaleNew;
    }

    public void setMaleNew(int maleNew) {
        MaleNew = maleNew;
    }

    public int getMaleTotal() {
        return MaleTotal;
    }

    public void setMaleTotal(int maleTotal) {
        MaleTotal = maleTotal;
    }

    public int getFemaleOld() {
        return FemaleOld;
    }

    public void setFemaleOld(int femaleOld) {
        FemaleOld = femaleOld;
    }

    public int getFemaleNew() {
        return FemaleNew;
    }

    public void setFemaleNew(int femaleNew) {
        FemaleNew = femaleNew;
    }

    public int getFemaleTotal() {
        return FemaleTotal;
    }

    public void setFemaleTotal(int femaleTotal) {
        FemaleTotal = femaleTotal;
    }

    public int getBenTypeId() {
        return BenTypeId;
    }

    public void setBenTypeId(int benTypeId) {
        BenTypeId = benTypeId;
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

    public String getQ8_1() {
        return Q8_1;
    }

    public void setQ8_1(String q8_1) {
        Q8_1 = q8_1;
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

    public List<MCheckListMNCHN4Steps> getMCheckListMNCHN4Steps() {
        return MCheckListMNCHN4Steps;
    }

    public void setMCheckListMNCHN4Steps(List<MCheckListMNCHN4Steps> MCheckListMNCHN4Steps) {
        this.MCheckListMNCHN4Steps = MCheckListMNCHN4Steps;
    }

    @Override
    public String toString() {
        return "MCheckListMNCHN4{" +
                "RecordId=" + RecordId +
                ", ServerRecordId=" + ServerRecordId +
                ", UUID='" + UUID + '\'' +
                ", ResourceCenterName='" + ResourceCenterName + '\'' +
                ", ResourceCenterCode='" + ResourceCenterCode + '\'' +
                ", EducatorName='" + EducatorName + '\'' +
                ", VisitorName='" + VisitorName + '\'' +
                ", VisitorDesignation='" + VisitorDesignation + '\'' +
                ", VisitDate='" + VisitDate + '\'' +
                ", VisitTime='" + VisitTime + '\'' +
                ", DiscussionSubject='" + DiscussionSubject + '\'' +
                ", MaleOld=" + MaleOld +
                ", MaleNew=" + MaleNew +
                ", MaleTotal=" + MaleTotal +
                ", FemaleOld=" + FemaleOld +
                ", FemaleNew=" + FemaleNew +
                ", FemaleTotal=" + FemaleTotal +
                ", BenTypeId=" + BenTypeId +
                ", Q1='" + Q1 + '\'' +
                ", Q2='" + Q2 + '\'' +
                ", Q3='" + Q3 + '\'' +
                ", Q4='" + Q4 + '\'' +
                ", Q5='" + Q5 + '\'' +
                ", Q6='" + Q6 + '\'' +
                ", Q7='" + Q7 + '\'' +
                ", Q8='" + Q8 + '\'' +
                ", Q8_1='" + Q8_1 + '\'' +
                ", Q9='" + Q9 + '\'' +
                ", Q10='" + Q10 + '\'' +
                ", Q11='" + Q11 + '\'' +
                ", Q12='" + Q12 + '\'' +
                ", Q13='" + Q13 + '\'' +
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
                ", MCheckListMNCHN4Steps=" + MCheckListMNCHN4Steps +
                '}';
    }
}
