package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_6;

import java.util.List;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseModel;

/**
 * One MNCHN6 home visit: child and delivery header, answers Q1-Q18 (Q11 holds the selected
 * checklist codes), Q501-Q508 and the follow-up fields. Field names are the form's view ids, the
 * table's columns and the server's JSON keys.
 */
public class MCheckListMNCHN6 extends BaseModel {

    /**
     * Local key, first in toString so Repository takes it as the primary key.
     */
    public long RecordId;
    public long ServerRecordId;
    public String UUID;
    public String VisitDate;
    public String VisitTime;
    public String CounselorName;
    public String ResourceCenterName;
    public String ResourceCenterCode;
    public String HouseName;
    public String HouseCode;
    public String HouseNo;
    // ChildNam is spelled as the form spells it.
    public String ChildNam;
    public String Age;
    public String RDWName;
    public String RDWAge;
    public String PlaceOfDelivery;
    public String Gender;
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
    public String Q12_7;
    public String Q12_8;
    public String Q12_9;
    public String Q12_10;
    public String Q12_11;
    public String Q12_12;
    public String Q12_13;
    public String Q12_14;
    public String Q12_15;
    public String Q12_16;
    public String Q12_17;
    public String Q12_18;
    public String Q13;
    public String Q14;
    public String Q15;
    public String Q16;
    public String Q17;
    public String Q18;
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
    public List<MCheckListMNCHN6Steps> MCheckListMNCHN6Steps;

    public MCheckListMNCHN6() {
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

    public String getCounselorName() {
        return CounselorName;
    }

    public void setCounselorName(String counselorName) {
        CounselorName = counselorName;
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

    public String getHouseName() {
        return HouseName;
    }

    public void setHouseName(String houseName) {
        HouseName = houseName;
    }

    public String getHouseCode() {
        return HouseCode;
    }

    public void setHouseCode(String houseCode) {
        HouseCode = houseCode;
    }

    public String getHouseNo() {
        return HouseNo;
    }

    public void setHouseNo(String houseNo) {
        HouseNo = houseNo;
    }

    public String getChildNam() {
        return ChildNam;
    }

    public void setChildNam(String childNam) {
        ChildNam = childNam;
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        Age = age;
    }

    public String getRDWName() {
        return RDWName;
    }

    public void setRDWName(String RDWName) {
        this.RDWName = RDWName;
    }

    public String getRDWAge() {
        return RDWAge;
    }

    public void setRDWAge(String RDWAge) {
        this.RDWAge = RDWAge;
    }

    public String getPlaceOfDelivery() {
        return PlaceOfDelivery;
    }

    public void setPlaceOfDelivery(String placeOfDelivery) {
        PlaceOfDelivery = placeOfDelivery;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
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

    public String getQ12_7() {
        return Q12_7;
    }

    public void setQ12_7(String q12_7) {
        Q12_7 = q12_7;
    }

    public String getQ12_8() {
        return Q12_8;
    }

    public void setQ12_8(String q12_8) {
        Q12_8 = q12_8;
    }

    public String getQ12_9() {
        return Q12_9;
    }

    public void setQ12_9(String q12_9) {
        Q12_9 = q12_9;
    }

    public String getQ12_10() {
        return Q12_10;
    }

    public void setQ12_10(String q12_10) {
        Q12_10 = q12_10;
    }

    public String getQ12_11() {
        return Q12_11;
    }

    public void setQ12_11(String q12_11) {
        Q12_11 = q12_11;
    }

    public String getQ12_12() {
        return Q12_12;
    }

    public void setQ12_12(String q12_12) {
        Q12_12 = q12_12;
    }

    public String getQ12_13() {
        return Q12_13;
    }

    public void setQ12_13(String q12_13) {
        Q12_13 = q12_13;
    }

    public String getQ12_14() {
        return Q12_14;
    }

    public void setQ12_14(String q12_14) {
        Q12_14 = q12_14;
    }

    public String getQ12_15() {
        return Q12_15;
    }

    public void setQ12_15(String q12_15) {
        Q12_15 = q12_15;
    }

    public String getQ12_16() {
        return Q12_16;
    }

    public void setQ12_16(String q12_16) {
        Q12_16 = q12_16;
    }

    public String getQ12_17() {
        return Q12_17;
    }

    public void setQ12_17(String q12_17) {
        Q12_17 = q12_17;
    }

    public String getQ12_18() {
        return Q12_18;
    }

    public void setQ12_18(String q12_18) {
        Q12_18 = q12_18;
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

    public List<MCheckListMNCHN6Steps> getMCheckListMNCHN6Steps() {
        return MCheckListMNCHN6Steps;
    }

    public void setMCheckListMNCHN6Steps(List<MCheckListMNCHN6Steps> MCheckListMNCHN6Steps) {
        this.MCheckListMNCHN6Steps = MCheckListMNCHN6Steps;
    }

    @Override
    public String toString() {
        return "MCheckListMNCHN6{" +
                "RecordId=" + RecordId +
                ", ServerRecordId=" + ServerRecordId +
                ", UUID='" + UUID + '\'' +
                ", VisitDate='" + VisitDate + '\'' +
                ", VisitTime='" + VisitTime + '\'' +
                ", CounselorName='" + CounselorName + '\'' +
                ", ResourceCenterName='" + ResourceCenterName + '\'' +
                ", ResourceCenterCode='" + ResourceCenterCode + '\'' +
                ", HouseName='" + HouseName + '\'' +
                ", HouseCode='" + HouseCode + '\'' +
                ", HouseNo='" + HouseNo + '\'' +
                ", ChildNam='" + ChildNam + '\'' +
                ", Age='" + Age + '\'' +
                ", RDWName='" + RDWName + '\'' +
                ", RDWAge='" + RDWAge + '\'' +
                ", PlaceOfDelivery='" + PlaceOfDelivery + '\'' +
                ", Gender='" + Gender + '\'' +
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
                ", Q12_7='" + Q12_7 + '\'' +
                ", Q12_8='" + Q12_8 + '\'' +
                ", Q12_9='" + Q12_9 + '\'' +
                ", Q12_10='" + Q12_10 + '\'' +
                ", Q12_11='" + Q12_11 + '\'' +
                ", Q12_12='" + Q12_12 + '\'' +
                ", Q12_13='" + Q12_13 + '\'' +
                ", Q12_14='" + Q12_14 + '\'' +
                ", Q12_15='" + Q12_15 + '\'' +
                ", Q12_16='" + Q12_16 + '\'' +
                ", Q12_17='" + Q12_17 + '\'' +
                ", Q12_18='" + Q12_18 + '\'' +
                ", Q13='" + Q13 + '\'' +
                ", Q14='" + Q14 + '\'' +
                ", Q15='" + Q15 + '\'' +
                ", Q16='" + Q16 + '\'' +
                ", Q17='" + Q17 + '\'' +
                ", Q18='" + Q18 + '\'' +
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
                ", MCheckListMNCHN6Steps=" + MCheckListMNCHN6Steps +
                '}';
    }
}
