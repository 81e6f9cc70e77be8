/*
 * Holds one AD2 checklist record as a mutable data object: ids, visitor and visit details, member
 * counts, the Q fields, resolution fields and a list of MCheckListAD2Steps rows. Every field is
 * public, and each getter or setter only reads or writes that same field, so code may use either
 * route. Nothing in the class validates, converts or copies a value. Dates and times stay plain
 * Strings in whatever form the caller supplies. toString walks all fields, including the nested
 * steps list, to build one line of text.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_ad_2;

import java.util.List;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseModel;

public class MCheckListAD2 extends BaseModel {

    /**
     * Both ids are primitive longs, so an unset id reads as 0 rather than null, and nothing here
     * relates the two values to each other.
     */
    public long RecordId, ServerRecordId;

    /**
     * All text fields start as null. The date and time fields are plain Strings, so no format is
     * enforced and StartTime is never compared with EndTime. TopicId and HomeNo are Strings too,
     * so leading zeros or non-digit text are kept as given.
     */
    public String UUID, VisitorName, VisitorDesignation, VisitDate, StartTime, EndTime, OrganizerName,
            TopicId, HomeName, HomeNo,
            Q1, Q2, Q3, Q4, Q5, Q6, Q7, Q8, Q9, Q10, Q11, Q12, Q13, Q14_1, Q14_2, Q14_3, Q15, Q15_1,
            Q501,Q502,Q503,Q504,Q505,Q506,Q507,Q508, HowResolved,ActualImplementationDate;

    /**
     * The counts default to 0 and are kept independent: the setters accept any int, negatives
     * included, so TotalMember 5 with MaleMember 2 and FemaleMember 2 is stored unchanged.
     */
    public int TotalMember, MaleMember, FemaleMember, Gurdian, ImplementationStatus;

    /**
     * The field shares its name with the element type; in this declaration the type argument still
     * resolves to the class, while in expressions inside this class the bare name means the field.
     * It stays null until a list is set.
     */
    public List<MCheckListAD2Steps> MCheckListAD2Steps;

    /**
     * Leaves every field at its Java default: 0 for longs and ints, null for Strings and for the
     * steps list.
     */
    public MCheckListAD2()
    {}

    /**
     * The accessors are plain field reads and writes with no side effects; because the fields are
     * public, a direct assignment has exactly the same effect as calling the setter.
     */
    public long getRecordId() { return RecordId;}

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
     * The parameter shadows the field, so this. is required; without it the assignment would write
     * the parameter back to itself and UUID would stay null.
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

    /**
     * Count accessors pass ints straight through, with no range check and no check against the
     * other counts.
     */
    public int getTotalMember() {
        return TotalMember;
    }

    public void setTotalMember(int totalMember) {
        TotalMember = totalMember;
    }

    public int getMaleMember() {
        return MaleMember;
    }

    public void setMaleMember(int maleMember) {
        MaleMember = maleMember;
    }

    public int getFemaleMember() {
        return FemaleMember;
    }

    public void setFemaleMember(int femaleMember) {
        FemaleMember = femaleMember;
    }

    public int getGurdian() {
        return Gurdian;
    }

    public void setGurdian(int gurdian) {
        Gurdian = gurdian;
    }

    public String getTopicId() {
        return TopicId;
    }

    public void setTopicId(String topicId) {
        TopicId = topicId;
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

    /**
     * Q1 through Q15_1 are stored as raw Strings, so any value, null included, round-trips through
     * its setter and getter unchanged.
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

    /**
     * Q14_1 to Q14_3 and Q15_1 are separate fields with no link to one another; there is no Q14
     * field at all, and Q15_1 does not depend on Q15.
     */
    public String getQ14_1() {
        return Q14_1;
    }

    public void setQ14_1(String q14_1) {
        Q14_1 = q14_1;
    }

    public String getQ14_2() {
        return Q14_2;
    }

    public void setQ14_2(String q14_2) {
        Q14_2 = q14_2;
    }

    public String getQ14_3() {
        return Q14_3;
    }

    public void setQ14_3(String q14_3) {
        Q14_3 = q14_3;
    }

    public String getQ15() {
        return Q15;
    }

    public void setQ15(String q15) {
        Q15 = q15;
    }

    public String getQ15_1() {
        return Q15_1;
    }

    public void setQ15_1(String q15_1) {
        Q15_1 = q15_1;
    }

    /**
     * The Q501 to Q508 accessors are written on single lines but behave exactly like the
     * multi-line ones above.
     */
    public String getQ501() { return Q501; }

    public void setQ501(String q501) { Q501 = q501; }

    public String getQ502() { return Q502; }

    public void setQ502(String q502) { Q502 = q502; }

    public String getQ503() { return Q503; }

    public void setQ503(String q503) { Q503 = q503; }

    public String getQ504() { return Q504; }

    public void setQ504(String q504) { Q504 = q504; }

    public String getQ505() { return Q505; }

    public void setQ505(String q505) { Q505 = q505; }

    public String getQ506() { return Q506; }

    public void setQ506(String q506) { Q506 = q506; }

    public String getQ507() { return Q507; }

    public void setQ507(String q507) { Q507 = q507; }

    public String getQ508() { return Q508; }

    public void setQ508(String q508) { Q508 = q508; }

    public String getHowResolved() { return HowResolved; }

    public void setHowResolved(String howResolved) { HowResolved = howResolved; }

    public String getActualImplementationDate() {
        return ActualImplementationDate;
    }

    public void setActualImplementationDate(String actualImplementationDate) {
        ActualImplementationDate = actualImplementationDate;
    }

    /**
     * The only int outside the counts; it defaults to 0 and any int is accepted.
     */
    public int getImplementationStatus() {
        return ImplementationStatus;
    }

    public void setImplementationStatus(int implementationStatus) {
        ImplementationStatus = implementationStatus;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing rows through the returned
     * list changes this record's steps.
     */
    public List<MCheckListAD2Steps> getMCheckListAD2Steps() {
        return MCheckListAD2Steps;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here; this. is needed because the parameter and field share a name. Passing null clears the
     * steps.
     */
    public void setMCheckListAD2Steps(List<MCheckListAD2Steps> MCheckListAD2Steps) {
        this.MCheckListAD2Steps = MCheckListAD2Steps;
    }

    /**
     * The output order differs from declaration order: the four counts print after OrganizerName
     * and before TopicId.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null UUID prints as UUID='null', while
        // numbers are unquoted; the steps list is appended through its own toString, and a null
        // list prints as null.
        return "MCheckListAD2{" +
                "RecordId=" + RecordId +
                ", ServerRecordId=" + ServerRecordId +
                ", UUID='" + UUID + '\'' +
                ", VisitorName='" + VisitorName + '\'' +
                ", VisitorDesignation='" + VisitorDesignation + '\'' +
                ", VisitDate='" + VisitDate + '\'' +
                ", StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", OrganizerName='" + OrganizerName + '\'' +
                ", TotalMember=" + TotalMember +
                ", MaleMember=" + MaleMember +
                ", FemaleMember=" + FemaleMember +
                ", Gurdian=" + Gurdian +
                ", TopicId='" + TopicId + '\'' +
                ", HomeName='" + HomeName + '\'' +
                ", HomeNo='" + HomeNo + '\'' +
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
                ", Q14_1='" + Q14_1 + '\'' +
                ", Q14_2='" + Q14_2 + '\'' +
                ", Q14_3='" + Q14_3 + '\'' +
                ", Q15='" + Q15 + '\'' +
                ", Q15_1='" + Q15_1 + '\'' +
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
                ", MCheckListAD2Steps=" + MCheckListAD2Steps +
                '}';
    }
}
