package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_5;

import java.util.List;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseModel;

/**
 * One BE5 visit: group header, five answers, Q501-Q508 and the follow-up fields. Field names are
 * the form's view ids, the table's columns and the server's JSON keys.
 */
public class MCheckListBE5 extends BaseModel {

    /**
     * Local key, first in toString so Repository takes it as the primary key.
     */
    public long RecordId;
    public long ServerRecordId;
    public String UUID;
    public String VisitDate;
    public String StartTime;
    public String EndTime;
    public String AreaName;
    public String FacilitatorName;
    public String TrainingStatus;
    public int GroupId;
    public String Q1;
    public String Q2;
    public String Q3;
    public String Q4;
    public String Q5;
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
    public List<MCheckListBE5Steps> MCheckListBE5Steps;

    public MCheckListBE5() {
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

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public String getFacilitatorName() {
        return FacilitatorName;
    }

    public void setFacilitatorName(String facilitatorName) {
        FacilitatorName = facilitatorName;
    }

    public String getTrainingStatus() {
        return TrainingStatus;
    }

    public void setTrainingStatus(String trainingStatus) {
        TrainingStatus = trainingStatus;
    }

    public int getGroupId() {
        return GroupId;
    }

    public void setGroupId(int groupId) {
        GroupId = groupId;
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

    public List<MCheckListBE5Steps> getMCheckListBE5Steps() {
        return MCheckListBE5Steps;
    }

    public void setMCheckListBE5Steps(List<MCheckListBE5Steps> MCheckListBE5Steps) {
        this.MCheckListBE5Steps = MCheckListBE5Steps;
    }

    @Override
    public String toString() {
        return "MCheckListBE5{" +
                "RecordId=" + RecordId +
                ", ServerRecordId=" + ServerRecordId +
                ", UUID='" + UUID + '\'' +
                ", VisitDate='" + VisitDate + '\'' +
                ", StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", AreaName='" + AreaName + '\'' +
                ", FacilitatorName='" + FacilitatorName + '\'' +
                ", TrainingStatus='" + TrainingStatus + '\'' +
                ", GroupId=" + GroupId +
                ", Q1='" + Q1 + '\'' +
                ", Q2='" + Q2 + '\'' +
                ", Q3='" + Q3 + '\'' +
                ", Q4='" + Q4 + '\'' +
                ", Q5='" + Q5 + '\'' +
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
                ", MCheckListBE5Steps=" + MCheckListBE5Steps +
                '}';
    }
}
