/*
 * Holds one BE4 record as a mutable data object: identifiers, school and visit details, a flat set
 * of question answers kept as strings, resolution fields, an integer status and a list of step
 * rows. Every value lives in a public field and also has a plain getter and setter pair, so code
 * that assigns the fields directly and code that uses the accessors read and write the same
 * storage. No method validates, converts or copies anything; each field holds exactly what the
 * caller passed, including null. On top of BaseModel the class adds only toString, which builds a
 * one-line text of all these fields and hands the step list's part to the list and to
 * MCheckListBE4Steps.toString.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_4;

import java.util.List;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseModel;

/**
 * toString below prints only the fields declared in this class and never calls super.toString, so
 * any state held in BaseModel does not appear in its output.
 */
public class MCheckListBE4 extends BaseModel{
    /**
     * Both ids are primitive longs, so a new instance starts with 0 in each rather than null, and
     * an unset id cannot be told apart from a stored 0 by value alone.
     */
    public long RecordId;
    public long ServerRecordId ;
    /**
     * Public and non-final like every field here, so any holder of the object can change it
     * without going through setUUID.
     */
    public String UUID ;
    /**
     * Free text with no length or emptiness check, so an empty string and null are both accepted
     * and stay distinct.
     */
    public String SchoolName ;
    /**
     * Date and time values are kept as raw strings; nothing here parses or checks their format, so
     * any ordering or comparison is up to the code that reads them.
     */
    public String VisitDate ;
    public String StartTime ;
    public String EndTime ;
    public String VisitorName ;
    public String VisitorDesignation ;
    /**
     * Answer fields are all Strings and start as null. Each name is an independent field with its
     * own accessor pair, so adding an answer means adding a field, a getter, a setter and a
     * toString line by hand; nothing ties them together.
     */
    public String Q1 ;
    public String Q2 ;
    public String Q3 ;
    public String Q4_1 ;
    public String Q4_2 ;
    public String Q4_3 ;
    public String Q4_4 ;
    public String Q4_5 ;
    public String Q5_1 ;
    public String Q5_2 ;
    public String Q5_3 ;
    public String Q5_4 ;
    public String Q5_5 ;
    /**
     * The ten fields from Q6_1_1 to Q6_5_2 are separate strings rather than a nested array, so
     * their two-level suffixes are only part of the names and code cannot loop over them.
     */
    public String Q6_1_1 ;
    public String Q6_1_2 ;
    public String Q6_2_1 ;
    public String Q6_2_2 ;
    public String Q6_3_1 ;
    public String Q6_3_2 ;
    public String Q6_4_1 ;
    public String Q6_4_2 ;
    public String Q6_5_1 ;
    public String Q6_5_2 ;
    public String Q7 ;
    public String Q8 ;
    public String Q9 ;
    public String Q10 ;
    public String Q11 ;
    public String Q12 ;
    public String Q13 ;
    public String Q14 ;
    public String Q15 ;
    public String Q16 ;
    public String Q17 ;
    public String Q18 ;
    public String Q19 ;
    public String Q20 ;
    public String Q21 ;
    public String Q22 ;
    public String Q23 ;
    /**
     * Each _Rem field sits beside its matching question field but is stored and set on its own;
     * nothing keeps a pair consistent.
     */
    public String Q23_Rem ;
    public String Q24 ;
    public String Q24_Rem ;
    public String Q25 ;
    public String Q25_Rem ;
    public String Q26 ;
    public String Q26_Rem ;
    public String Q27_1 ;
    public String Q27_2 ;
    /**
     * Q501 to Q508 are separate fields with no link in code to Q5_1 to Q5_5, despite the similar
     * digits.
     */
    public String Q501 ;
    public String Q502 ;
    public String Q503 ;
    public String Q504 ;
    public String Q505 ;
    public String Q506 ;
    public String Q507 ;
    public String Q508 ;
    public String HowResolved ;
    public String ActualImplementationDate;
    /**
     * Primitive int, so it reads 0 until set; the class defines no named values for it, leaving
     * the meaning of each number to its callers.
     */
    public int ImplementationStatus;

    /**
     * The field has the same name as its element type. Where Java could read a simple name as
     * either a variable or a type, such as before a dot, it picks the variable, so inside this
     * class MCheckListBE4Steps.x refers to this field and the step type's static members would
     * need the fully qualified name. It starts as null, not as an empty list.
     */
    public List<MCheckListBE4Steps> MCheckListBE4Steps;


    public long getRecordId() {
        return RecordId;
    }

    /**
     * Like every setter here it assigns without checks; the field name is capitalised and the
     * parameter is not, so no this prefix is needed.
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
     * Here the parameter has the same name as the field, so this.UUID is required; without it the
     * parameter would be assigned to itself and the field would stay unchanged.
     */
    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String schoolName) {
        SchoolName = schoolName;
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

    public String getQ4_1() {
        return Q4_1;
    }

    public void setQ4_1(String q4_1) {
        Q4_1 = q4_1;
    }

    public String getQ4_2() {
        return Q4_2;
    }

    public void setQ4_2(String q4_2) {
        Q4_2 = q4_2;
    }

    public String getQ4_3() {
        return Q4_3;
    }

    public void setQ4_3(String q4_3) {
        Q4_3 = q4_3;
    }

    public String getQ4_4() {
        return Q4_4;
    }

    public void setQ4_4(String q4_4) {
        Q4_4 = q4_4;
    }

    public String getQ4_5() {
        return Q4_5;
    }

    public void setQ4_5(String q4_5) {
        Q4_5 = q4_5;
    }

    public String getQ5_1() {
        return Q5_1;
    }

    public void setQ5_1(String q5_1) {
        Q5_1 = q5_1;
    }

    public String getQ5_2() {
        return Q5_2;
    }

    public void setQ5_2(String q5_2) {
        Q5_2 = q5_2;
    }

    public String getQ5_3() {
        return Q5_3;
    }

    public void setQ5_3(String q5_3) {
        Q5_3 = q5_3;
    }

    public String getQ5_4() {
        return Q5_4;
    }

    public void setQ5_4(String q5_4) {
        Q5_4 = q5_4;
    }

    public String getQ5_5() {
        return Q5_5;
    }

    public void setQ5_5(String q5_5) {
        Q5_5 = q5_5;
    }

    public String getQ6_1_1() {
        return Q6_1_1;
    }

    public void setQ6_1_1(String q6_1_1) {
        Q6_1_1 = q6_1_1;
    }

    public String getQ6_1_2() {
        return Q6_1_2;
    }

    public void setQ6_1_2(String q6_1_2) {
        Q6_1_2 = q6_1_2;
    }

    public String getQ6_2_1() {
        return Q6_2_1;
    }

    public void setQ6_2_1(String q6_2_1) {
        Q6_2_1 = q6_2_1;
    }

    public String getQ6_2_2() {
        return Q6_2_2;
    }

    public void setQ6_2_2(String q6_2_2) {
        Q6_2_2 = q6_2_2;
    }

    public String getQ6_3_1() {
        return Q6_3_1;
    }

    public void setQ6_3_1(String q6_3_1) {
        Q6_3_1 = q6_3_1;
    }

    public String getQ6_3_2() {
        return Q6_3_2;
    }

    public void setQ6_3_2(String q6_3_2) {
        Q6_3_2 = q6_3_2;
    }

    public String getQ6_4_1() {
        return Q6_4_1;
    }

    public void setQ6_4_1(String q6_4_1) {
        Q6_4_1 = q6_4_1;
    }

    public String getQ6_4_2() {
        return Q6_4_2;
    }

    public void setQ6_4_2(String q6_4_2) {
        Q6_4_2 = q6_4_2;
    }

    public String getQ6_5_1() {
        return Q6_5_1;
    }

    public void setQ6_5_1(String q6_5_1) {
        Q6_5_1 = q6_5_1;
    }

    public String getQ6_5_2() {
        return Q6_5_2;
    }

    public void setQ6_5_2(String q6_5_2) {
        Q6_5_2 = q6_5_2;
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

    public String getQ21() {
        return Q21;
    }

    public void setQ21(String q21) {
        Q21 = q21;
    }

    public String getQ22() {
        return Q22;
    }

    public void setQ22(String q22) {
        Q22 = q22;
    }

    public String getQ23() {
        return Q23;
    }

    public void setQ23(String q23) {
        Q23 = q23;
    }

    public String getQ23_Rem() {
        return Q23_Rem;
    }

    public void setQ23_Rem(String q23_Rem) {
        Q23_Rem = q23_Rem;
    }

    public String getQ24() {
        return Q24;
    }

    public void setQ24(String q24) {
        Q24 = q24;
    }

    public String getQ24_Rem() {
        return Q24_Rem;
    }

    public void setQ24_Rem(String q24_Rem) {
        Q24_Rem = q24_Rem;
    }

    public String getQ25() {
        return Q25;
    }

    public void setQ25(String q25) {
        Q25 = q25;
    }

    public String getQ25_Rem() {
        return Q25_Rem;
    }

    public void setQ25_Rem(String q25_Rem) {
        Q25_Rem = q25_Rem;
    }

    public String getQ26() {
        return Q26;
    }

    public void setQ26(String q26) {
        Q26 = q26;
    }

    public String getQ26_Rem() {
        return Q26_Rem;
    }

    public void setQ26_Rem(String q26_Rem) {
        Q26_Rem = q26_Rem;
    }

    public String getQ27_1() {
        return Q27_1;
    }

    public void setQ27_1(String q27_1) {
        Q27_1 = q27_1;
    }

    public String getQ27_2() {
        return Q27_2;
    }

    public void setQ27_2(String q27_2) {
        Q27_2 = q27_2;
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
     * Returns the stored list itself, so adding or removing steps through the returned reference
     * changes this object's list; null comes back if no list was ever set.
     */
    public List<MCheckListBE4Steps> getMCheckListBE4Steps() {
        return MCheckListBE4Steps;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list also show up here.
     */
    public void setMCheckListBE4Steps(List<MCheckListBE4Steps> mCheckListBE4Steps) {
        this.MCheckListBE4Steps = mCheckListBE4Steps;
    }

    /**
     * The annotation makes compilation fail if this signature stops matching an inherited
     * toString.
     */
    @Override
    public String toString() {
        // Builds the text in one concatenation. String values are wrapped in single quotes while
        // the two ids, the status and the list are not, so a null string prints as 'null': an
        // unset UUID gives UUID='null', which looks the same as the stored text null. Quotes
        // inside values are not escaped. The list part uses the list's own toString, which for
        // standard lists prints [] when empty and calls MCheckListBE4Steps.toString on each
        // element; a null list prints MCheckListBE4Steps=null.
        return "MCheckListBE4{" +
                "RecordId=" + RecordId +
                ", ServerRecordId=" + ServerRecordId +
                ", UUID='" + UUID + '\'' +
                ", SchoolName='" + SchoolName + '\'' +
                ", VisitDate='" + VisitDate + '\'' +
                ", StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", VisitorName='" + VisitorName + '\'' +
                ", VisitorDesignation='" + VisitorDesignation + '\'' +
                ", Q1='" + Q1 + '\'' +
                ", Q2='" + Q2 + '\'' +
                ", Q3='" + Q3 + '\'' +
                ", Q4_1='" + Q4_1 + '\'' +
                ", Q4_2='" + Q4_2 + '\'' +
                ", Q4_3='" + Q4_3 + '\'' +
                ", Q4_4='" + Q4_4 + '\'' +
                ", Q4_5='" + Q4_5 + '\'' +
                ", Q5_1='" + Q5_1 + '\'' +
                ", Q5_2='" + Q5_2 + '\'' +
                ", Q5_3='" + Q5_3 + '\'' +
                ", Q5_4='" + Q5_4 + '\'' +
                ", Q5_5='" + Q5_5 + '\'' +
                ", Q6_1_1='" + Q6_1_1 + '\'' +
                ", Q6_1_2='" + Q6_1_2 + '\'' +
                ", Q6_2_1='" + Q6_2_1 + '\'' +
                ", Q6_2_2='" + Q6_2_2 + '\'' +
                ", Q6_3_1='" + Q6_3_1 + '\'' +
                ", Q6_3_2='" + Q6_3_2 + '\'' +
                ", Q6_4_1='" + Q6_4_1 + '\'' +
                ", Q6_4_2='" + Q6_4_2 + '\'' +
                ", Q6_5_1='" + Q6_5_1 + '\'' +
                ", Q6_5_2='" + Q6_5_2 + '\'' +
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
                ", Q21='" + Q21 + '\'' +
                ", Q22='" + Q22 + '\'' +
                ", Q23='" + Q23 + '\'' +
                ", Q23_Rem='" + Q23_Rem + '\'' +
                ", Q24='" + Q24 + '\'' +
                ", Q24_Rem='" + Q24_Rem + '\'' +
                ", Q25='" + Q25 + '\'' +
                ", Q25_Rem='" + Q25_Rem + '\'' +
                ", Q26='" + Q26 + '\'' +
                ", Q26_Rem='" + Q26_Rem + '\'' +
                ", Q27_1='" + Q27_1 + '\'' +
                ", Q27_2='" + Q27_2 + '\'' +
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
                ", MCheckListBE4Steps=" + MCheckListBE4Steps +
                '}';
    }
}
