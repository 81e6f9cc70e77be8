/*
 * Holds one checklist record as a flat, mutable set of values: two numeric ids and a UUID string,
 * visitor and timing text, answer strings for numbered questions (most paired with a _Rem1 field),
 * a few trailing fields, an integer status and a list of step objects. Every getter returns its
 * field exactly as stored, and every setter overwrites it with no validation, trimming or
 * conversion. The fields are also public, so direct field access and the accessors read and write
 * the same storage. toString writes every field, in declaration order, into one string. No call
 * order is required, and an unset field keeps Java's default: null for strings and the list, 0 for
 * the numeric fields.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_rc_1;

import java.util.List;

import syvinex.supervisory.savethechildren.bangladesh.models.utils.BaseModel;

/**
 * Extends BaseModel, whose members are not used in this class; getters, setters and toString here
 * touch only the fields declared below, so a value held by the parent does not appear in toString.
 */
public class MCheckListRC1 extends BaseModel {
    /**
     * Starts at 0 as a Java long default; nothing in this class assigns, increments or checks it,
     * so 0 and any negative value pass through unchanged.
     */
    public long RecordId;
    /**
     * Kept separate from RecordId with no rule linking the two; setting one never changes the
     * other, so a caller that needs them in step must set both.
     */
    public long ServerRecordId;
    /**
     * Plain string with no format check; a value that is not a well-formed UUID is stored and
     * printed as given, and an unset value stays null.
     */
    public String UUID;

    /**
     * Free-text visitor details, each stored as given; an empty string and null are different
     * values here and stay distinct through the getters.
     */
    public String VisitorName;
    public String VisitorDesignation;
    /**
     * VisitDate, StartTime and EndTime are kept as strings, so no date or time format is enforced
     * and nothing checks that EndTime comes after StartTime; any ordering or parsing must happen
     * where these values are read.
     */
    public String VisitDate;
    public String StartTime;
    public String EndTime;

    /**
     * Two free-text fields placed before the questions; toString prints them in the same position,
     * between EndTime and Q1.
     */
    public String PositiveIndicator;
    public String DevelopmentSector;
    /**
     * From here each question field Qn is followed by a matching Qn_Rem1 field; the nine pairs Q1
     * to Q9 come first, then the twelve Q10 sub-items, then Q11 to Q31, making 42 pairs in all.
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
    /**
     * Question 10 has no single Q10 field; it is split into the sub-items Q10_1 to Q10_12, each
     * with its own _Rem1 partner, so code that walks questions by number must treat 10 as twelve
     * entries.
     */
    public String Q10_1;
    public String Q10_1_Rem1;
    public String Q10_2;
    public String Q10_2_Rem1;
    public String Q10_3;
    public String Q10_3_Rem1;
    public String Q10_4;
    public String Q10_4_Rem1;
    public String Q10_5;
    public String Q10_5_Rem1;
    public String Q10_6;
    public String Q10_6_Rem1;
    public String Q10_7;
    public String Q10_7_Rem1;
    public String Q10_8;
    public String Q10_8_Rem1;
    public String Q10_9;
    public String Q10_9_Rem1;
    public String Q10_10;
    public String Q10_10_Rem1;
    public String Q10_11;
    public String Q10_11_Rem1;
    public String Q10_12;
    public String Q10_12_Rem1;
    /**
     * Numbering resumes at Q11 after the Q10 sub-items and runs without gaps to Q31, each still
     * paired with a _Rem1 field.
     */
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
    public String Q19;
    public String Q19_Rem1;
    public String Q20;
    public String Q20_Rem1;
    public String Q21;
    public String Q21_Rem1;
    public String Q22;
    public String Q22_Rem1;
    public String Q23;
    public String Q23_Rem1;
    public String Q24;
    public String Q24_Rem1;
    public String Q25;
    public String Q25_Rem1;
    public String Q26;
    public String Q26_Rem1;
    public String Q27;
    public String Q27_Rem1;
    public String Q28;
    public String Q28_Rem1;
    public String Q29;
    public String Q29_Rem1;
    public String Q30;
    public String Q30_Rem1;
    public String Q31;
    public String Q31_Rem1;
    /**
     * Q501 to Q508 are eight question fields with no _Rem1 partner, so code that expects every
     * question to have a paired field must skip this block.
     */
    public String Q501;
    public String Q502;
    public String Q503;
    public String Q504;
    public String Q505;
    public String Q506;
    public String Q507;
    public String Q508;
    /**
     * Free text stored as given, with no link enforced to ImplementationStatus or
     * ActualImplementationDate.
     */
    public String HowResolved;

    /**
     * Another date held as a string, so no format or range is checked and an unset value is null.
     */
    public String ActualImplementationDate;

    /**
     * Primitive int, so it can never be null: an unset status reads as 0, and callers cannot tell
     * "never set" from a status explicitly set to 0.
     */
    public int ImplementationStatus;

    /**
     * The field shares its name with the element type; inside a type argument Java resolves the
     * name to the type, while in an expression it refers to this field.
     */
    public List<MCheckListRC1Steps> MCheckListRC1Steps;

    /**
     * Accessors for the id and visitor fields just return or overwrite the backing field; the
     * getters of the long fields return 0 until a setter or direct assignment changes them.
     */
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
     * The parameter has the same name as the field, so this.UUID is needed; without the prefix the
     * assignment would set the parameter to itself and leave the field unchanged.
     */
    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public String getVisitorName() {
        return VisitorName;
    }

    /**
     * Setters whose parameter name starts with a lower-case letter do not shadow the field, which
     * is why they assign without the this prefix.
     */
    public void setVisitorName(String visitorName) {
        VisitorName = visitorName;
    }

    public String getVisitorDesignation() {
        return VisitorDesignation;
    }

    public void setVisitorDesignation(String visitorDesignation) {
        VisitorDesignation = visitorDesignation;
    }

    /**
     * The date and time accessors move raw strings in and out; a value such as an empty string is
     * accepted and returned as is, with no parsing.
     */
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

    public String getPositiveIndicator() {
        return PositiveIndicator;
    }

    public void setPositiveIndicator(String positiveIndicator) {
        PositiveIndicator = positiveIndicator;
    }

    public String getDevelopmentSector() {
        return DevelopmentSector;
    }

    public void setDevelopmentSector(String developmentSector) {
        DevelopmentSector = developmentSector;
    }

    /**
     * Each question has a getter and setter for its answer and one pair for its _Rem1 partner,
     * repeated in the same order as the field declarations; none of them checks the value.
     */
    public String getQ1() {
        return Q1;
    }

    public void setQ1(String q1) {
        Q1 = q1;
    }

    /**
     * A _Rem1 value is independent of its question value; setting Q1 does not clear or change
     * Q1_Rem1, and the reverse also holds.
     */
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

    /**
     * The Q10 sub-item accessors follow the same pattern, with names such as getQ10_1 and
     * getQ10_1_Rem1; no accessor named getQ10 exists, matching the fields.
     */
    public String getQ10_1() {
        return Q10_1;
    }

    public void setQ10_1(String q10_1) {
        Q10_1 = q10_1;
    }

    public String getQ10_1_Rem1() {
        return Q10_1_Rem1;
    }

    public void setQ10_1_Rem1(String q10_1_Rem1) {
        Q10_1_Rem1 = q10_1_Rem1;
    }

    public String getQ10_2() {
        return Q10_2;
    }

    public void setQ10_2(String q10_2) {
        Q10_2 = q10_2;
    }

    public String getQ10_2_Rem1() {
        return Q10_2_Rem1;
    }

    public void setQ10_2_Rem1(String q10_2_Rem1) {
        Q10_2_Rem1 = q10_2_Rem1;
    }

    public String getQ10_3() {
        return Q10_3;
    }

    public void setQ10_3(String q10_3) {
        Q10_3 = q10_3;
    }

    public String getQ10_3_Rem1() {
        return Q10_3_Rem1;
    }

    public void setQ10_3_Rem1(String q10_3_Rem1) {
        Q10_3_Rem1 = q10_3_Rem1;
    }

    public String getQ10_4() {
        return Q10_4;
    }

    public void setQ10_4(String q10_4) {
        Q10_4 = q10_4;
    }

    public String getQ10_4_Rem1() {
        return Q10_4_Rem1;
    }

    public void setQ10_4_Rem1(String q10_4_Rem1) {
        Q10_4_Rem1 = q10_4_Rem1;
    }

    public String getQ10_5() {
        return Q10_5;
    }

    public void setQ10_5(String q10_5) {
        Q10_5 = q10_5;
    }

    public String getQ10_5_Rem1() {
        return Q10_5_Rem1;
    }

    public void setQ10_5_Rem1(String q10_5_Rem1) {
        Q10_5_Rem1 = q10_5_Rem1;
    }

    public String getQ10_6() {
        return Q10_6;
    }

    public void setQ10_6(String q10_6) {
        Q10_6 = q10_6;
    }

    public String getQ10_6_Rem1() {
        return Q10_6_Rem1;
    }

    public void setQ10_6_Rem1(String q10_6_Rem1) {
        Q10_6_Rem1 = q10_6_Rem1;
    }

    public String getQ10_7() {
        return Q10_7;
    }

    public void setQ10_7(String q10_7) {
        Q10_7 = q10_7;
    }

    public String getQ10_7_Rem1() {
        return Q10_7_Rem1;
    }

    public void setQ10_7_Rem1(String q10_7_Rem1) {
        Q10_7_Rem1 = q10_7_Rem1;
    }

    public String getQ10_8() {
        return Q10_8;
    }

    public void setQ10_8(String q10_8) {
        Q10_8 = q10_8;
    }

    public String getQ10_8_Rem1() {
        return Q10_8_Rem1;
    }

    public void setQ10_8_Rem1(String q10_8_Rem1) {
        Q10_8_Rem1 = q10_8_Rem1;
    }

    public String getQ10_9() {
        return Q10_9;
    }

    public void setQ10_9(String q10_9) {
        Q10_9 = q10_9;
    }

    public String getQ10_9_Rem1() {
        return Q10_9_Rem1;
    }

    public void setQ10_9_Rem1(String q10_9_Rem1) {
        Q10_9_Rem1 = q10_9_Rem1;
    }

    public String getQ10_10() {
        return Q10_10;
    }

    public void setQ10_10(String q10_10) {
        Q10_10 = q10_10;
    }

    public String getQ10_10_Rem1() {
        return Q10_10_Rem1;
    }

    public void setQ10_10_Rem1(String q10_10_Rem1) {
        Q10_10_Rem1 = q10_10_Rem1;
    }

    public String getQ10_11() {
        return Q10_11;
    }

    public void setQ10_11(String q10_11) {
        Q10_11 = q10_11;
    }

    public String getQ10_11_Rem1() {
        return Q10_11_Rem1;
    }

    public void setQ10_11_Rem1(String q10_11_Rem1) {
        Q10_11_Rem1 = q10_11_Rem1;
    }

    public String getQ10_12() {
        return Q10_12;
    }

    public void setQ10_12(String q10_12) {
        Q10_12 = q10_12;
    }

    public String getQ10_12_Rem1() {
        return Q10_12_Rem1;
    }

    public void setQ10_12_Rem1(String q10_12_Rem1) {
        Q10_12_Rem1 = q10_12_Rem1;
    }

    /**
     * Accessors from Q11 to Q31 continue the pattern, one answer pair and one _Rem1 pair per
     * question.
     */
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

    public String getQ19() {
        return Q19;
    }

    public void setQ19(String q19) {
        Q19 = q19;
    }

    public String getQ19_Rem1() {
        return Q19_Rem1;
    }

    public void setQ19_Rem1(String q19_Rem1) {
        Q19_Rem1 = q19_Rem1;
    }

    public String getQ20() {
        return Q20;
    }

    public void setQ20(String q20) {
        Q20 = q20;
    }

    public String getQ20_Rem1() {
        return Q20_Rem1;
    }

    public void setQ20_Rem1(String q20_Rem1) {
        Q20_Rem1 = q20_Rem1;
    }

    public String getQ21() {
        return Q21;
    }

    public void setQ21(String q21) {
        Q21 = q21;
    }

    public String getQ21_Rem1() {
        return Q21_Rem1;
    }

    public void setQ21_Rem1(String q21_Rem1) {
        Q21_Rem1 = q21_Rem1;
    }

    public String getQ22() {
        return Q22;
    }

    public void setQ22(String q22) {
        Q22 = q22;
    }

    public String getQ22_Rem1() {
        return Q22_Rem1;
    }

    public void setQ22_Rem1(String q22_Rem1) {
        Q22_Rem1 = q22_Rem1;
    }

    public String getQ23() {
        return Q23;
    }

    public void setQ23(String q23) {
        Q23 = q23;
    }

    public String getQ23_Rem1() {
        return Q23_Rem1;
    }

    public void setQ23_Rem1(String q23_Rem1) {
        Q23_Rem1 = q23_Rem1;
    }

    public String getQ24() {
        return Q24;
    }

    public void setQ24(String q24) {
        Q24 = q24;
    }

    public String getQ24_Rem1() {
        return Q24_Rem1;
    }

    public void setQ24_Rem1(String q24_Rem1) {
        Q24_Rem1 = q24_Rem1;
    }

    public String getQ25() {
        return Q25;
    }

    public void setQ25(String q25) {
        Q25 = q25;
    }

    public String getQ25_Rem1() {
        return Q25_Rem1;
    }

    public void setQ25_Rem1(String q25_Rem1) {
        Q25_Rem1 = q25_Rem1;
    }

    public String getQ26() {
        return Q26;
    }

    public void setQ26(String q26) {
        Q26 = q26;
    }

    public String getQ26_Rem1() {
        return Q26_Rem1;
    }

    public void setQ26_Rem1(String q26_Rem1) {
        Q26_Rem1 = q26_Rem1;
    }

    public String getQ27() {
        return Q27;
    }

    public void setQ27(String q27) {
        Q27 = q27;
    }

    public String getQ27_Rem1() {
        return Q27_Rem1;
    }

    public void setQ27_Rem1(String q27_Rem1) {
        Q27_Rem1 = q27_Rem1;
    }

    public String getQ28() {
        return Q28;
    }

    public void setQ28(String q28) {
        Q28 = q28;
    }

    public String getQ28_Rem1() {
        return Q28_Rem1;
    }

    public void setQ28_Rem1(String q28_Rem1) {
        Q28_Rem1 = q28_Rem1;
    }

    public String getQ29() {
        return Q29;
    }

    public void setQ29(String q29) {
        Q29 = q29;
    }

    public String getQ29_Rem1() {
        return Q29_Rem1;
    }

    public void setQ29_Rem1(String q29_Rem1) {
        Q29_Rem1 = q29_Rem1;
    }

    public String getQ30() {
        return Q30;
    }

    public void setQ30(String q30) {
        Q30 = q30;
    }

    public String getQ30_Rem1() {
        return Q30_Rem1;
    }

    public void setQ30_Rem1(String q30_Rem1) {
        Q30_Rem1 = q30_Rem1;
    }

    public String getQ31() {
        return Q31;
    }

    public void setQ31(String q31) {
        Q31 = q31;
    }

    public String getQ31_Rem1() {
        return Q31_Rem1;
    }

    public void setQ31_Rem1(String q31_Rem1) {
        Q31_Rem1 = q31_Rem1;
    }

    /**
     * The Q501 to Q508 accessors have no _Rem1 partners, matching the eight unpaired fields they
     * read and write.
     */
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

    /**
     * Returns the stored text unchanged, or null when nothing was set.
     */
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

    /**
     * Reads 0 when the status was never set, because the field is a primitive int.
     */
    public int getImplementationStatus() {
        return ImplementationStatus;
    }

    /**
     * Any int is accepted, including negative values; no range or known set of codes is checked
     * here.
     */
    public void setImplementationStatus(int implementationStatus) {
        ImplementationStatus = implementationStatus;
    }

    /**
     * Returns the stored list reference itself, not a copy, so adding or removing elements through
     * the returned list changes this object's steps; it is null until set.
     */
    public List<MCheckListRC1Steps> getMCheckListRC1Steps() {
        return MCheckListRC1Steps;
    }

    /**
     * The parameter shadows the field of the same name, so the this prefix is needed for the
     * assignment to reach the field; the given list is stored by reference, and passing null is
     * accepted.
     */
    public void setMCheckListRC1Steps(List<MCheckListRC1Steps> MCheckListRC1Steps) {
        this.MCheckListRC1Steps = MCheckListRC1Steps;
    }

    /**
     * Builds one line with every declared field in declaration order; a field that is renamed or
     * added also needs its label and term added or changed here, because the labels are literal
     * text and do not follow the field names.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numeric fields are not; a null string
        // prints as 'null', which looks the same as the literal text null. For example, a fresh
        // object prints RecordId=0, ServerRecordId=0, UUID='null' and ends with
        // ImplementationStatus=0 and MCheckListRC1Steps=null. The steps list is printed with the
        // list's own toString, which also calls toString on each element.
        return "MCheckListRC1{" +
                "RecordId=" + RecordId +
                ", ServerRecordId=" + ServerRecordId +
                ", UUID='" + UUID + '\'' +
                ", VisitorName='" + VisitorName + '\'' +
                ", VisitorDesignation='" + VisitorDesignation + '\'' +
                ", VisitDate='" + VisitDate + '\'' +
                ", StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", PositiveIndicator='" + PositiveIndicator + '\'' +
                ", DevelopmentSector='" + DevelopmentSector + '\'' +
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
                ", Q10_1='" + Q10_1 + '\'' +
                ", Q10_1_Rem1='" + Q10_1_Rem1 + '\'' +
                ", Q10_2='" + Q10_2 + '\'' +
                ", Q10_2_Rem1='" + Q10_2_Rem1 + '\'' +
                ", Q10_3='" + Q10_3 + '\'' +
                ", Q10_3_Rem1='" + Q10_3_Rem1 + '\'' +
                ", Q10_4='" + Q10_4 + '\'' +
                ", Q10_4_Rem1='" + Q10_4_Rem1 + '\'' +
                ", Q10_5='" + Q10_5 + '\'' +
                ", Q10_5_Rem1='" + Q10_5_Rem1 + '\'' +
                ", Q10_6='" + Q10_6 + '\'' +
                ", Q10_6_Rem1='" + Q10_6_Rem1 + '\'' +
                ", Q10_7='" + Q10_7 + '\'' +
                ", Q10_7_Rem1='" + Q10_7_Rem1 + '\'' +
                ", Q10_8='" + Q10_8 + '\'' +
                ", Q10_8_Rem1='" + Q10_8_Rem1 + '\'' +
                ", Q10_9='" + Q10_9 + '\'' +
                ", Q10_9_Rem1='" + Q10_9_Rem1 + '\'' +
                ", Q10_10='" + Q10_10 + '\'' +
                ", Q10_10_Rem1='" + Q10_10_Rem1 + '\'' +
                ", Q10_11='" + Q10_11 + '\'' +
                ", Q10_11_Rem1='" + Q10_11_Rem1 + '\'' +
                ", Q10_12='" + Q10_12 + '\'' +
                ", Q10_12_Rem1='" + Q10_12_Rem1 + '\'' +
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
                ", Q19='" + Q19 + '\'' +
                ", Q19_Rem1='" + Q19_Rem1 + '\'' +
                ", Q20='" + Q20 + '\'' +
                ", Q20_Rem1='" + Q20_Rem1 + '\'' +
                ", Q21='" + Q21 + '\'' +
                ", Q21_Rem1='" + Q21_Rem1 + '\'' +
                ", Q22='" + Q22 + '\'' +
                ", Q22_Rem1='" + Q22_Rem1 + '\'' +
                ", Q23='" + Q23 + '\'' +
                ", Q23_Rem1='" + Q23_Rem1 + '\'' +
                ", Q24='" + Q24 + '\'' +
                ", Q24_Rem1='" + Q24_Rem1 + '\'' +
                ", Q25='" + Q25 + '\'' +
                ", Q25_Rem1='" + Q25_Rem1 + '\'' +
                ", Q26='" + Q26 + '\'' +
                ", Q26_Rem1='" + Q26_Rem1 + '\'' +
                ", Q27='" + Q27 + '\'' +
                ", Q27_Rem1='" + Q27_Rem1 + '\'' +
                ", Q28='" + Q28 + '\'' +
                ", Q28_Rem1='" + Q28_Rem1 + '\'' +
                ", Q29='" + Q29 + '\'' +
                ", Q29_Rem1='" + Q29_Rem1 + '\'' +
                ", Q30='" + Q30 + '\'' +
                ", Q30_Rem1='" + Q30_Rem1 + '\'' +
                ", Q31='" + Q31 + '\'' +
                ", Q31_Rem1='" + Q31_Rem1 + '\'' +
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
                ", MCheckListRC1Steps=" + MCheckListRC1Steps +
                '}';
    }
}
