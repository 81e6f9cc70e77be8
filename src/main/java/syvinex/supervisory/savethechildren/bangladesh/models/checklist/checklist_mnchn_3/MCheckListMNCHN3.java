package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_3;

import java.util.List;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseModel;

/**
 * One MNCHN3 visit: household header with beneficiary, gender and relation, answers Q1-Q19_1,
 * Q501-Q508 and the follow-up fields. Field names are the form's view ids, the table's columns and
 * the server's JSON keys.
 */
public class MCheckListMNCHN3 extends BaseModel {

    /**
     * Local key, first in toString so Repository takes it as the primary key.
     */
    public long RecordId;
    public long ServerRecordId;
    public String UUID;
    public String HomeName;
    public String HomeNo;
    public String HouseID;
    public String MSSCode;
    public String VisitDate;
    public String VisitTime;
    public String VisitorName;
    public String VisitorDesignation;
    public String BenId;
    public String COName;
    public int BenTypeId;
    public String Gender;
    public String Relation;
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
    public String Q12_1;
    public String Q12_2;
    public String Q12_3;
    public String Q12_4;
    public String Q12_5;
    public String Q12_6;
    public String Q13;
    public String Q14;
    public String Q15;
    public String Q16;
    public String Q17;
    public String Q18;
    public String Q19;
    public String Q19_1;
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
    public List<MCheckListMNCHN3Steps> MCheckListMNCHN3Steps;

    public MCheckListMNCHN3() {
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

    public String getMSSCode() {
        return MSSCode;
    }

    public void setMSSCode(String MSSCode) {
        this.MSSCode = MSSCode;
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

    public String getBenId() {
        return BenId;
    }

    public void setBenId(String benId) {
        BenId = benId;
    }

    public String getCOName() {
        return COName;
    }

    public void setCOName(String COName) {
        this.COName = COName;
    }

    public int getBenTypeId() {
        return BenTypeId;
    }

    public void setBenTypeId(int benTypeId) {
        BenTypeId = benTypeId;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getRelation() {
        return Relation;
    }

    public void setRelation(String relation) {
        Relation = relation;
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

    public String getQ12_1() {
        return Q12_1;
    }

    public void setQ12_1(String q12_1) {
        Q12_1 = q12_1;
    }

    public String getQ12_2() {
        return Q12_2;
    }

    public void setQ12_2(String q12_2) {
        Q12_2 = q12_2;
    }

    public String getQ12_3() {
        return Q12_3;
    }

    public void setQ12_3(String q12_3) {
        Q12_3 = q12_3;
    }

    public String getQ12_4() {
        return Q12_4;
    }

    public void setQ12_4(String q12_4) {
        Q12_4 = q12_4;
    }

    public String getQ12_5() {
        return Q12_5;
    }

    public void setQ12_5(String q12_5) {
        Q12_5 = q12_5;
    }

    public String getQ12_6() {
        return Q12_6;
    }

    public void setQ12_6(String q12_6) {
        Q12_6 = q12_6;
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

    public String getQ19_1() {
        return Q19_1;
    }

    public void setQ19_1(String q19_1) {
        Q19_1 = q19_1;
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

    public List<MCheckListMNCHN3Steps> getMCheckListMNCHN3Steps() {
        return MCheckListMNCHN3Steps;
    }

    public void setMCheckListMNCHN3Steps(List<MCheckListMNCHN3Steps> MCheckListMNCHN3Steps) {
        this.MCheckListMNCHN3Steps = MCheckListMNCHN3Steps;
    }

    @Override
    public String toString() {
        return "MCheckListMNCHN3{" +
                "RecordId=" + RecordId +
                ", ServerRecordId=" + ServerRecordId +
                ", UUID='" + UUID + '\'' +
                ", HomeName='" + HomeName + '\'' +
                ", HomeNo='" + HomeNo + '\'' +
                ", HouseID='" + HouseID + '\'' +
                ", MSSCode='" + MSSCode + '\'' +
                ", VisitDate='" + VisitDate + '\'' +
                ", VisitTime='" + VisitTime + '\'' +
                ", VisitorName='" + VisitorName + '\'' +
                ", VisitorDesignation='" + VisitorDesignation + '\'' +
                ", BenId='" + BenId + '\'' +
                ", COName='" + COName + '\'' +
                ", BenTypeId=" + BenTypeId +
                ", Gender='" + Gender + '\'' +
                ", Relation='" + Relation + '\'' +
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
                ", Q12_1='" + Q12_1 + '\'' +
                ", Q12_2='" + Q12_2 + '\'' +
                ", Q12_3='" + Q12_3 + '\'' +
                ", Q12_4='" + Q12_4 + '\'' +
                ", Q12_5='" + Q12_5 + '\'' +
                ", Q12_6='" + Q12_6 + '\'' +
                ", Q13='" + Q13 + '\'' +
                ", Q14='" + Q14 + '\'' +
                ", Q15='" + Q15 + '\'' +
                ", Q16='" + Q16 + '\'' +
                ", Q17='" + Q17 + '\'' +
                ", Q18='" + Q18 + '\'' +
                ", Q19='" + Q19 + '\'' +
                ", Q19_1='" + Q19_1 + '\'' +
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
                ", MCheckListMNCHN3Steps=" + MCheckListMNCHN3Steps +
                '}';
    }
}
