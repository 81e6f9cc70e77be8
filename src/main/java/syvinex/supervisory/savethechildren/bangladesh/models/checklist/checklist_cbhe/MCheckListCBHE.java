/*
 * Holds one CBHE checklist record as a plain mutable object: visit details, question answers,
 * follow-up fields and a list of MCheckListCBHESteps rows. Each field is public and also has a
 * getter and setter that read or assign it directly with no checks, so code may use either path
 * and both see the same value. Apart from assignment, the only behavior is toString, which renders
 * every declared field, the nested rows included.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cbhe;

import java.util.List;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseModel;

/**
 * Fields inherited from BaseModel are not part of the toString output below, since it never calls
 * super.toString.
 */
public class MCheckListCBHE extends BaseModel {

    /**
     * RecordId and ServerRecordId are independent longs that default to 0, so this class cannot
     * tell an unset id from a real 0.
     */
    public long RecordId;

    public long ServerRecordId;

    /**
     * Any String is accepted; nothing here generates a value or checks its format, and it is null
     * until set.
     */
    public String UUID;

    public String FacilitatorName;

    public String VisitorName;

    public String VisitorDesignation;

    /**
     * VisitDate and VisitTime stay raw Strings, so any format is stored without parsing or
     * validation.
     */
    public String VisitDate;

    public String VisitTime;

    /**
     * An int, so an unset session type reads as 0 rather than null.
     */
    public int SessionTypeId;

    /**
     * Most answers are Strings that start as null; Q2, Q2_Rem1 and Q2_Rem2 are the exception, as
     * ints that start at 0 and print unquoted in toString.
     */
    public String Q1;

    public int Q2;

    public int Q2_Rem1;

    public int Q2_Rem2;

    public String Q3;

    public String Q4;

    public String Q4_Rem1;

    public String Q5;

    public String Q6;

    public String Q7;

    public String Q8;

    /**
     * Q9 is kept as three independent String fields; nothing requires them to be set together.
     */
    public String Q9_1;

    public String Q9_2;

    public String Q9_3;

    public String Q10;

    public String Q10_Rem1;
    public String Q11;

    public String Q12;

    public String Q13;

    public String Q14;

    public String Q15;

    public String Q15_Rem1;

    /**
     * Q501 to Q508 are eight more String answers with the same plain accessors, printed by
     * toString in declaration order after Q15_Rem1.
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
     * A date kept as a String, stored exactly as given.
     */
    public String ActualImplementationDate;

    /**
     * An int, so an unset status reads as 0.
     */
    public int ImplementationStatus;

    /**
     * Null until set, not an empty list, so code iterating it must check for null first. The field
     * shares its element class's simple name; in an expression, MCheckListCBHESteps.x resolves to
     * this field, not the class.
     */
    public List<MCheckListCBHESteps> MCheckListCBHESteps;



    public long getRecordId() {
        return RecordId;
    }

    /**
     * Setters store the argument as-is; any long, negative included, is accepted.
     */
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
     * The parameter has the field's exact name, so this. is required; without it the parameter
     * would be assigned to itself and the field left unchanged.
     */
    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public String getFacilitatorName() {
        return FacilitatorName;
    }

    public void setFacilitatorName(String facilitatorName) {
        FacilitatorName = facilitatorName;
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

    public int getSessionTypeId() {
        return SessionTypeId;
    }

    public void setSessionTypeId(int sessionTypeId) {
        SessionTypeId = sessionTypeId;
    }

    public String getQ1() {
        return Q1;
    }

    public void setQ1(String q1) {
        Q1 = q1;
    }

    public int getQ2() {
        return Q2;
    }

    public void setQ2(int q2) {
        Q2 = q2;
    }

    public int getQ2_Rem1() {
        return Q2_Rem1;
    }

    public void setQ2_Rem1(int q2_Rem1) {
        Q2_Rem1 = q2_Rem1;
    }

    public int getQ2_Rem2() {
        return Q2_Rem2;
    }

    public void setQ2_Rem2(int q2_Rem2) {
        Q2_Rem2 = q2_Rem2;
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

    public String getQ4_Rem1() {
        return Q4_Rem1;
    }

    public void setQ4_Rem1(String q4_Rem1) {
        Q4_Rem1 = q4_Rem1;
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

    public String getQ9_1() {
        return Q9_1;
    }

    public void setQ9_1(String q9_1) {
        Q9_1 = q9_1;
    }

    public String getQ9_2() {
        return Q9_2;
    }

    public void setQ9_2(String q9_2) {
        Q9_2 = q9_2;
    }

    public String getQ9_3() {
        return Q9_3;
    }

    public void setQ9_3(String q9_3) {
        Q9_3 = q9_3;
    }

    public String getQ10() {
        return Q10;
    }

    public void setQ10(String q10) {
        Q10 = q10;
    }

    public String getQ10_Rem1() {
        return Q10_Rem1;
    }

    public void setQ10_Rem1(String q10_Rem1) {
        Q10_Rem1 = q10_Rem1;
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

    public String getQ15_Rem1() {
        return Q15_Rem1;
    }

    public void setQ15_Rem1(String q15_Rem1) {
        Q15_Rem1 = q15_Rem1;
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
     * The fully qualified return type names the same class as the setter's parameter. Returns the
     * stored reference itself, so edits through it change this record's rows.
     */
    public List<syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cbhe.MCheckListCBHESteps> getMCheckListCBHESteps() {
        return MCheckListCBHESteps;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list show here; passing
     * null removes the rows.
     */
    public void setMCheckListCBHESteps(List<MCheckListCBHESteps> mCheckListCBHESteps) {
        MCheckListCBHESteps = mCheckListCBHESteps;
    }

    /**
     * Sets nothing, leaving numbers at 0 and Strings and the list at null until callers fill them.
     */
    public MCheckListCBHE() {
    }

    @Override
    public String toString() {
        // Builds the text by concatenation: String fields are wrapped in single quotes, so an
        // unset one prints as Q1='null', while ints print bare, as in Q2=0. The rows are appended
        // through the list's own toString, which for standard lists shows each row via
        // MCheckListCBHESteps.toString, giving only its RowId; an unset list prints
        // MCheckListCBHESteps=null.
        return "MCheckListCBHE{" +
                "RecordId=" + RecordId +
                ", ServerRecordId=" + ServerRecordId +
                ", UUID='" + UUID + '\'' +
                ", FacilitatorName='" + FacilitatorName + '\'' +
                ", VisitorName='" + VisitorName + '\'' +
                ", VisitorDesignation='" + VisitorDesignation + '\'' +
                ", VisitDate='" + VisitDate + '\'' +
                ", VisitTime='" + VisitTime + '\'' +
                ", SessionTypeId=" + SessionTypeId +
                ", Q1='" + Q1 + '\'' +
                ", Q2=" + Q2 +
                ", Q2_Rem1=" + Q2_Rem1 +
                ", Q2_Rem2=" + Q2_Rem2 +
                ", Q3='" + Q3 + '\'' +
                ", Q4='" + Q4 + '\'' +
                ", Q4_Rem1='" + Q4_Rem1 + '\'' +
                ", Q5='" + Q5 + '\'' +
                ", Q6='" + Q6 + '\'' +
                ", Q7='" + Q7 + '\'' +
                ", Q8='" + Q8 + '\'' +
                ", Q9_1='" + Q9_1 + '\'' +
                ", Q9_2='" + Q9_2 + '\'' +
                ", Q9_3='" + Q9_3 + '\'' +
                ", Q10='" + Q10 + '\'' +
                ", Q10_Rem1='" + Q10_Rem1 + '\'' +
                ", Q11='" + Q11 + '\'' +
                ", Q12='" + Q12 + '\'' +
                ", Q13='" + Q13 + '\'' +
                ", Q14='" + Q14 + '\'' +
                ", Q15='" + Q15 + '\'' +
                ", Q15_Rem1='" + Q15_Rem1 + '\'' +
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
                ", MCheckListCBHESteps=" + MCheckListCBHESteps +
                '}';
    }
}
