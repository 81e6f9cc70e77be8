/*
 * Holds one filled-in checklist record as plain mutable fields. These cover identifiers, visit and
 * session details, two child counts, and eighteen question strings, each paired with a matching
 * _Rem1 string. Follow-up fields and a list of MCheckListCP2Steps rows complete the record. Every
 * field is public and also has a getter and setter that read or write it directly, with no
 * conversion or checks, so the two access paths are interchangeable. toString joins every field
 * declared here, in declaration order, into one line. A fresh instance holds 0 in numeric fields
 * and null in every string and in the list, and no call order is required.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_2;

import java.util.List;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseModel;

public class MCheckListCP2 extends BaseModel {

    /**
     * Defaults to 0 until set. A record that was never assigned an id therefore looks the same as
     * one explicitly given 0.
     */
    public long RecordId;

    /**
     * Also a plain long defaulting to 0, and nothing in this class keeps it consistent with
     * RecordId.
     */
    public long ServerRecordId;

    /**
     * Because a field named UUID is in scope here, an expression such as UUID.randomUUID() written
     * inside this class would resolve to this String field rather than any imported class of that
     * name.
     */
    public String UUID;

    public String VisitorName;

    public String VisitorDesignation;

    /**
     * VisitDate, StartTime and EndTime are stored as raw strings with no parsing. Any text is
     * accepted, and nothing here checks that EndTime comes after StartTime.
     */
    public String VisitDate;

    public String StartTime;

    public String EndTime;

    public String FacilitatorName;

    public String FacilitatorDesignation;

    public String SessionTitle;

    /**
     * TotalChild and AttendChild are independent ints defaulting to 0. Nothing here relates one to
     * the other or rejects negative values.
     */
    public int TotalChild;

    public int AttendChild;

    /**
     * Each answer field QN, for N from 1 to 18, has a QN_Rem1 partner. A new question needs its
     * own field pair, accessors and toString entries, or the debug output will silently leave it
     * out.
     */
    public String Q1;

    public String Q1_Rem1;

    public String Q2;

    public String Q2_Rem1;

    public String Q3;

    public String Q3_Rem1;

    public String Q4;

    public String Q4_Rem1;

    public String Q5;

    public String Q5_Rem1;

    public String Q6;

    public String Q6_Rem1;

    public String Q7;

    public String Q7_Rem1;

    public String Q8;

    public String Q8_Rem1;

    public String Q9;

    public String Q9_Rem1;

    public String Q10;

    public String Q10_Rem1;

    public String Q11;

    public String Q11_Rem1;

    public String Q12;

    public String Q12_Rem1;

    public String Q13;

    public String Q13_Rem1;

    public String Q14;

    public String Q14_Rem1;

    public String Q15;

    public String Q15_Rem1;

    public String Q16;

    public String Q16_Rem1;

    public String Q17;

    public String Q17_Rem1;

    public String Q18;

    public String Q18_Rem1;

    public String HowResolved;

    public String ActualImplementationDate;

    /**
     * An int with no allowed values defined in this class. Any int is stored, and an unset record
     * reports 0.
     */
    public int ImplementationStatus;

    /**
     * The field has the same simple name as its element type. In type positions Java still reads
     * MCheckListCP2Steps as the class, but in expressions, including toString below, the name
     * means this field. The list stays null until a setter call or direct assignment supplies one.
     */
    public List<MCheckListCP2Steps> MCheckListCP2Steps;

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
     * The parameter has the same name as the field, so the this qualifier is required here.
     * Without it the assignment would write the parameter back to itself and leave the field
     * unchanged.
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

    public String getSessionTitle() {
        return SessionTitle;
    }

    public void setSessionTitle(String sessionTitle) {
        SessionTitle = sessionTitle;
    }

    public int getTotalChild() {
        return TotalChild;
    }

    public void setTotalChild(int totalChild) {
        TotalChild = totalChild;
    }

    public int getAttendChild() {
        return AttendChild;
    }

    public void setAttendChild(int attendChild) {
        AttendChild = attendChild;
    }

    public String getQ1() {
        return Q1;
    }

    public void setQ1(String q1) {
        Q1 = q1;
    }

    public String getQ1_Rem1() {
        return Q1_Rem1;
    }

    public void setQ1_Rem1(String q1_Rem1) {
        Q1_Rem1 = q1_Rem1;
    }

    public String getQ2() {
        return Q2;
    }

    public void setQ2(String q2) {
        Q2 = q2;
    }

    public String getQ2_Rem1() {
        return Q2_Rem1;
    }

    public void setQ2_Rem1(String q2_Rem1) {
        Q2_Rem1 = q2_Rem1;
    }

    public String getQ3() {
        return Q3;
    }

    public void setQ3(String q3) {
        Q3 = q3;
    }

    public String getQ3_Rem1() {
        return Q3_Rem1;
    }

    public void setQ3_Rem1(String q3_Rem1) {
        Q3_Rem1 = q3_Rem1;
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

    public String getQ5_Rem1() {
        return Q5_Rem1;
    }

    public void setQ5_Rem1(String q5_Rem1) {
        Q5_Rem1 = q5_Rem1;
    }

    public String getQ6() {
        return Q6;
    }

    public void setQ6(String q6) {
        Q6 = q6;
    }

    public String getQ6_Rem1() {
        return Q6_Rem1;
    }

    public void setQ6_Rem1(String q6_Rem1) {
        Q6_Rem1 = q6_Rem1;
    }

    public String getQ7() {
        return Q7;
    }

    public void setQ7(String q7) {
        Q7 = q7;
    }

    public String getQ7_Rem1() {
        return Q7_Rem1;
    }

    public void setQ7_Rem1(String q7_Rem1) {
        Q7_Rem1 = q7_Rem1;
    }

    public String getQ8() {
        return Q8;
    }

    public void setQ8(String q8) {
        Q8 = q8;
    }

    public String getQ8_Rem1() {
        return Q8_Rem1;
    }

    public void setQ8_Rem1(String q8_Rem1) {
        Q8_Rem1 = q8_Rem1;
    }

    public String getQ9() {
        return Q9;
    }

    public void setQ9(String q9) {
        Q9 = q9;
    }

    public String getQ9_Rem1() {
        return Q9_Rem1;
    }

    public void setQ9_Rem1(String q9_Rem1) {
        Q9_Rem1 = q9_Rem1;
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

    public String getQ11_Rem1() {
        return Q11_Rem1;
    }

    public void setQ11_Rem1(String q11_Rem1) {
        Q11_Rem1 = q11_Rem1;
    }

    public String getQ12() {
        return Q12;
    }

    public void setQ12(String q12) {
        Q12 = q12;
    }

    public String getQ12_Rem1() {
        return Q12_Rem1;
    }

    public void setQ12_Rem1(String q12_Rem1) {
        Q12_Rem1 = q12_Rem1;
    }

    public String getQ13() {
        return Q13;
    }

    public void setQ13(String q13) {
        Q13 = q13;
    }

    public String getQ13_Rem1() {
        return Q13_Rem1;
    }

    public void setQ13_Rem1(String q13_Rem1) {
        Q13_Rem1 = q13_Rem1;
    }

    public String getQ14() {
        return Q14;
    }

    public void setQ14(String q14) {
        Q14 = q14;
    }

    public String getQ14_Rem1() {
        return Q14_Rem1;
    }

    public void setQ14_Rem1(String q14_Rem1) {
        Q14_Rem1 = q14_Rem1;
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

    public String getQ16() {
        return Q16;
    }

    public void setQ16(String q16) {
        Q16 = q16;
    }

    public String getQ16_Rem1() {
        return Q16_Rem1;
    }

    public void setQ16_Rem1(String q16_Rem1) {
        Q16_Rem1 = q16_Rem1;
    }

    public String getQ17() {
        return Q17;
    }

    public void setQ17(String q17) {
        Q17 = q17;
    }

    public String getQ17_Rem1() {
        return Q17_Rem1;
    }

    public void setQ17_Rem1(String q17_Rem1) {
        Q17_Rem1 = q17_Rem1;
    }

    public String getQ18() {
        return Q18;
    }

    public void setQ18(String q18) {
        Q18 = q18;
    }

    public String getQ18_Rem1() {
        return Q18_Rem1;
    }

    public void setQ18_Rem1(String q18_Rem1) {
        Q18_Rem1 = q18_Rem1;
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
     * Returns the stored list reference itself, so a caller that adds or removes elements changes
     * this record's steps. Returns null if no list was ever set.
     */
    public List<MCheckListCP2Steps> getMCheckListCP2Steps() {
        return MCheckListCP2Steps;
    }

    /**
     * Keeps the caller's list object rather than a copy, so later changes the caller makes to that
     * list show up in this record.
     */
    public void setMCheckListCP2Steps(List<MCheckListCP2Steps> MCheckListCP2Steps) {
        this.MCheckListCP2Steps = MCheckListCP2Steps;
    }

    @Override
    public String toString() {
        // Concatenation turns null into the text null inside the quotes, so an unset UUID prints
        // as UUID='null', the same as the literal string "null". For example, RecordId 5 with
        // nothing else set starts as MCheckListCP2{RecordId=5, ServerRecordId=0, UUID='null'. With
        // a standard list such as ArrayList, steps print as [MCheckListCP2Steps{RowId=1}].
        return "MCheckListCP2{" +
                "RecordId=" + RecordId +
                ", ServerRecordId=" + ServerRecordId +
                ", UUID='" + UUID + '\'' +
                ", VisitorName='" + VisitorName + '\'' +
                ", VisitorDesignation='" + VisitorDesignation + '\'' +
                ", VisitDate='" + VisitDate + '\'' +
                ", StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", FacilitatorName='" + FacilitatorName + '\'' +
                ", FacilitatorDesignation='" + FacilitatorDesignation + '\'' +
                ", SessionTitle='" + SessionTitle + '\'' +
                ", TotalChild=" + TotalChild +
                ", AttendChild=" + AttendChild +
                ", Q1='" + Q1 + '\'' +
                ", Q1_Rem1='" + Q1_Rem1 + '\'' +
                ", Q2='" + Q2 + '\'' +
                ", Q2_Rem1='" + Q2_Rem1 + '\'' +
                ", Q3='" + Q3 + '\'' +
                ", Q3_Rem1='" + Q3_Rem1 + '\'' +
                ", Q4='" + Q4 + '\'' +
                ", Q4_Rem1='" + Q4_Rem1 + '\'' +
                ", Q5='" + Q5 + '\'' +
                ", Q5_Rem1='" + Q5_Rem1 + '\'' +
                ", Q6='" + Q6 + '\'' +
                ", Q6_Rem1='" + Q6_Rem1 + '\'' +
                ", Q7='" + Q7 + '\'' +
                ", Q7_Rem1='" + Q7_Rem1 + '\'' +
                ", Q8='" + Q8 + '\'' +
                ", Q8_Rem1='" + Q8_Rem1 + '\'' +
                ", Q9='" + Q9 + '\'' +
                ", Q9_Rem1='" + Q9_Rem1 + '\'' +
                ", Q10='" + Q10 + '\'' +
                ", Q10_Rem1='" + Q10_Rem1 + '\'' +
                ", Q11='" + Q11 + '\'' +
                ", Q11_Rem1='" + Q11_Rem1 + '\'' +
                ", Q12='" + Q12 + '\'' +
                ", Q12_Rem1='" + Q12_Rem1 + '\'' +
                ", Q13='" + Q13 + '\'' +
                ", Q13_Rem1='" + Q13_Rem1 + '\'' +
                ", Q14='" + Q14 + '\'' +
                ", Q14_Rem1='" + Q14_Rem1 + '\'' +
                ", Q15='" + Q15 + '\'' +
                ", Q15_Rem1='" + Q15_Rem1 + '\'' +
                ", Q16='" + Q16 + '\'' +
                ", Q16_Rem1='" + Q16_Rem1 + '\'' +
                ", Q17='" + Q17 + '\'' +
                ", Q17_Rem1='" + Q17_Rem1 + '\'' +
                ", Q18='" + Q18 + '\'' +
                ", Q18_Rem1='" + Q18_Rem1 + '\'' +
                ", HowResolved='" + HowResolved + '\'' +
                ", ActualImplementationDate='" + ActualImplementationDate + '\'' +
                ", ImplementationStatus=" + ImplementationStatus +
                ", MCheckListCP2Steps=" + MCheckListCP2Steps +
                '}';
    }
}
