/*
 * Holds the fixed option lists for the app's dropdown questions, where each array entry pairs a
 * display label with the string code kept for that choice. Most labels come from DroidTool.getStr
 * on an R.string id; one list uses literal school names instead. Every array is an instance field,
 * so a new SpinnerData builds all of them again and fetches every label once more; nothing is
 * static or shared between instances. Most lists begin with a select or not-selected entry coded
 * "0". Codes are strings, so a caller compares them as text and does not receive numbers.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.utils;

import base.library.droidTool.DroidTool;
import base.library.droidTool.model.SpinnerValue;

import syvinex.supervisory.savethechildren.bangladesh.R;

/**
 * Has no methods: a caller constructs an instance and reads the public arrays directly. The fields
 * are not final, so a caller can reassign or change the arrays on its own instance without
 * touching any other instance.
 */
public class SpinnerData {

    /**
     * The body is empty, but Java runs every field initializer below as part of this constructor.
     * Construction therefore makes one getStr call for each resource-backed entry, and each label
     * holds whatever that call returned at that moment.
     */
    public SpinnerData() {
    }

    /**
     * Three-way answer: "0" is the not-selected entry, "1" is yes and "2" is no. Here the index
     * equals the code, so the entry at position 2 carries "2".
     */
    public SpinnerValue[] yesNoNotSelect = {
            new SpinnerValue(DroidTool.getStr(R.string.not_selected), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.yes), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.no), "2")
    };

    /**
     * Has no placeholder, so position 0 already holds the real code "1" and every index is one
     * less than its code (position 1 → "2"). gender_mnchn below has the same two labels with a "0"
     * select entry in front.
     */
    public SpinnerValue[] gender = {
            new SpinnerValue(DroidTool.getStr(R.string.new_gender1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.new_gender2), "2")
    };
    /**
     * Three choices coded "1" to "3" with no unselected entry, so index i maps to code i+1.
     * Position 0 is therefore a real answer, not "nothing chosen".
     */
    public SpinnerValue[] muac = {
            new SpinnerValue(DroidTool.getStr(R.string.chl_muac1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.chl_muac2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.chl_muac3), "3")
    };
    /**
     * Has only the not-selected entry coded "0", so any selection from this array yields "0".
     */
    public SpinnerValue[] emptySpinner = {
            new SpinnerValue(DroidTool.getStr(R.string.not_selected), "0"),
    };
    /**
     * A single entry like emptySpinner but with the no_data label. The code is also "0", so a
     * caller cannot tell which of the two lists a stored value came from by its code alone.
     */
    public SpinnerValue[] noDataSpinner = {
            new SpinnerValue(DroidTool.getStr(R.string.no_data), "0"),
    };

    /**
     * Like yesNoNotSelect but the first entry uses the select label, and a not-applicable choice
     * is added with code "99". Codes jump from "2" to "99", so index 3 carries "99" and parsing a
     * code does not give its position.
     */
    public SpinnerValue[] yesNoNotSelectNA = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.yes), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.no), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.not_applicable), "99")
    };

    /**
     * Same labels as yesNoNotSelectNA except that not-applicable is coded "88". The same visible
     * choice stores a different value depending on which of the two arrays a form binds.
     */
    public SpinnerValue[] yesNoNotSelectNA88 = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.yes), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.no), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.not_applicable), "88")
    };

    /**
     * Placeholder "0", then boy "1" and girl "2"; the index equals the code.
     */
    public SpinnerValue[] mc_adol_member_type = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.boy), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.girl), "2")
    };

    /**
     * The first four entries keep index equal to code, but the last option is coded "99" rather
     * than "4". Restoring a saved "99" therefore means searching the codes for a match, not using
     * the number as an index.
     */
    public SpinnerValue[] mc_mnchn_q_14 = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_mnchn_q_14_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_mnchn_q_14_2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_mnchn_q_14_3), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_mnchn_q_14_4), "99")
    };

    /**
     * Sixteen entries, with index equal to code from "0" through "15". For this list,
     * Integer.parseInt of a stored code gives its position directly.
     */
    public SpinnerValue[] mc_mnchn_q_with_times = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_mnchn_q_times_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_mnchn_q_times_2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_mnchn_q_times_3), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_mnchn_q_times_4), "4"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_mnchn_q_times_5), "5"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_mnchn_q_times_6), "6"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_mnchn_q_times_7), "7"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_mnchn_q_times_8), "8"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_mnchn_q_times_9), "9"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_mnchn_q_times_10), "10"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_mnchn_q_times_11), "11"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_mnchn_q_times_12), "12"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_mnchn_q_times_13), "13"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_mnchn_q_times_14), "14"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_mnchn_q_times_15), "15")
    };

    /**
     * The trailing comma before the closing brace is allowed in a Java array initializer and adds
     * no element, so this list has three entries coded "0" to "2".
     */
    public SpinnerValue[] mc_cbhe_SessionTypeId = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_cbhe_children), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_cbhe_guardian), "2"),
    };

    /**
     * Placeholder plus three options coded "1" to "3". The mc_cp1 arrays that follow share this
     * four-entry shape and differ only in which string resources supply their labels.
     */
    public SpinnerValue[] mc_cp1_q1 = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_cp1_q1_sp1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_cp1_q1_sp2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_cp1_q1_sp3), "3"),
    };
    /**
     * Same four-entry shape and codes as mc_cp1_q1, with labels from the q2 resources.
     */
    public SpinnerValue[] mc_cp1_q2 = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_cp1_q2_sp1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_cp1_q2_sp2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_cp1_q2_sp3), "3"),
    };
    /**
     * Same shape as the other mc_cp1 lists; index and code match from "0" to "3".
     */
    public SpinnerValue[] mc_cp1_q3 = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_cp1_q3_sp1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_cp1_q3_sp2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_cp1_q3_sp3), "3"),
    };
    /**
     * Four entries coded "0" to "3", with labels from the q4 resources.
     */
    public SpinnerValue[] mc_cp1_q4 = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_cp1_q4_sp1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_cp1_q4_sp2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_cp1_q4_sp3), "3"),
    };
    /**
     * Four entries coded "0" to "3", with labels from the q5 resources.
     */
    public SpinnerValue[] mc_cp1_q5 = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_cp1_q5_sp1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_cp1_q5_sp2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_cp1_q5_sp3), "3"),
    };
    /**
     * Four entries coded "0" to "3", with labels from the q6 resources.
     */
    public SpinnerValue[] mc_cp1_q6 = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_cp1_q6_sp1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_cp1_q6_sp2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_cp1_q6_sp3), "3"),
    };
    /**
     * Four entries coded "0" to "3", with labels from the q7 resources.
     */
    public SpinnerValue[] mc_cp1_q7 = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_cp1_q7_sp1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_cp1_q7_sp2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_cp1_q7_sp3), "3"),
    };

    /**
     * Same four-entry, "0" to "3" pattern as the earlier mc_cp1 lists, with labels from the q10
     * resources.
     */
    public SpinnerValue[] mc_cp1_q10 = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_cp1_q10_sp1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_cp1_q10_sp2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_cp1_q10_sp3), "3"),
    };
    /**
     * Placeholder plus three options; index equals code from "0" to "3".
     */
    public SpinnerValue[] mc_eccd2_q4 = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_eccd2_q4_sp1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_eccd2_q4_sp2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_eccd2_q4_sp3), "3"),
    };

    /**
     * Five entries coded "0" to "4" in display order, so the position equals the code.
     */
    public SpinnerValue[] mc_eccd2_q9 = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_eccd2_q9_sp1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_eccd2_q9_sp2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_eccd2_q9_sp3), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_eccd2_q9_sp4), "4"),
    };
    /**
     * Nine entries whose labels come from the q10 resources. The first five entries map index 0
     * through 4 to codes "0" through "4".
     */
    public SpinnerValue[] mc_eccd2_q10_2 = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_eccd2_q10_sp1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_eccd2_q10_sp2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_eccd2_q10_sp3), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_eccd2_q10_sp4), "4"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_eccd2_q10_sp5), "4"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_eccd2_q10_sp6), "4"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_eccd2_q10_sp7), "4"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_eccd2_q10_sp8), "4"),
    };
    /**
     * Placeholder plus three options coded "1" to "3".
     */
    public SpinnerValue[] mc_eccd2_q12 = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_eccd2_q12_sp1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_eccd2_q12_sp2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_eccd2_q12_sp3), "3"),
    };
    /**
     * Placeholder plus two choices coded "1" and "2".
     */
    public SpinnerValue[] mc_mnchn_2_benType = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_mnchn_q_ben_type_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_mnchn_q_ben_type_2), "2"),
    };

    /**
     * Six entries with codes "0" to "5" in display order, each label taken from a numbered toilet
     * resource.
     */
    public SpinnerValue[] schoolChecklistQ23 = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.be_school_check_list_toilet_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.be_school_check_list_toilet_2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.be_school_check_list_toilet_3), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.be_school_check_list_toilet_4), "4"),
            new SpinnerValue(DroidTool.getStr(R.string.be_school_check_list_toilet_5), "5"),
    };

    /**
     * Code "6" sits at index 1, ahead of codes "1" to "4", so display order differs from code
     * order. Index 2 carries "1" and index 5 carries "4". Restoring a saved code here needs a
     * search over the codes, not the code used as an index.
     */
    public SpinnerValue[] schoolChecklistQ24 = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.be_school_check_list_book_6), "6"),
            new SpinnerValue(DroidTool.getStr(R.string.be_school_check_list_book_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.be_school_check_list_book_2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.be_school_check_list_book_3), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.be_school_check_list_book_4), "4")
    };

    /**
     * Has no placeholder: "0" is a real status here (not completed) and "1" is completed. This
     * differs from most lists, where "0" means nothing chosen.
     */
    public SpinnerValue[] pushTaskStatus = {
            new SpinnerValue(DroidTool.getStr(R.string.to_do_spinner_Not_Completed), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.to_do_spinner_Completed), "1")
    };

    /**
     * Eight entries with codes "0" to "7" in display order.
     */
    public SpinnerValue[] mc_mnchn_3_q_11 = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_mnchn_3_q_11_spinner_text_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_mnchn_3_q_11_spinner_text_2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_mnchn_3_q_11_spinner_text_3), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_mnchn_3_q_11_spinner_text_4), "4"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_mnchn_3_q_11_spinner_text_5), "5"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_mnchn_3_q_11_spinner_text_6), "6"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_mnchn_3_q_11_spinner_text_7), "7")
    };

    /**
     * Labels mix the courtyard_relation resources (codes "1" to "4") with the gmp_relation
     * resources (codes "5" and "6"). The codes keep counting up in display order whichever
     * resource group supplies each label.
     */
    public SpinnerValue[] mc_mnchn_3_q_relation = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.courtyard_relation_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.courtyard_relation_2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.courtyard_relation_3), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.courtyard_relation_4), "4"),
            new SpinnerValue(DroidTool.getStr(R.string.gmp_relation_5), "5"),
            new SpinnerValue(DroidTool.getStr(R.string.gmp_relation_6), "6")
    };
    /**
     * Same two labels as gender but preceded by a select entry coded "0". The choice coded "1"
     * therefore sits at index 1 here and at index 0 in gender.
     */
    public SpinnerValue[] gender_mnchn = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.new_gender1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.new_gender2), "2")
    };

    /**
     * Tv "1", mobile "2", both "3", then not-applicable "99" at index 4. As in the other "99"
     * lists, the last code does not equal its position.
     */
    public SpinnerValue[] be_checklist_q10 = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.tv), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.mobile), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.both), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.not_applicable), "99")
    };
    /**
     * The school labels are literal strings rather than resources, so they skip getStr and read
     * the same whatever string resources are in use. Codes run "1" to "9" in display order after
     * the resource-backed select entry. Appending a school leaves existing codes unchanged, while
     * inserting one mid-list shifts the positions that follow.
     */
    public SpinnerValue[] be4_checklist_school = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue("Rayer Bazar GPS", "1"),
            new SpinnerValue("Rajmushuri GPS", "2"),
            new SpinnerValue("Jafrabad (Pathshala) GPS", "3"),
            new SpinnerValue("Jafrabad Adarsha GPS", "4"),
            new SpinnerValue("Borabo GPS", "5"),
            new SpinnerValue("Bosila GPS", "6"),
            new SpinnerValue("Nobojug GPS", "7"),
            new SpinnerValue("Shaheen GPS", "8"),
            new SpinnerValue("Mohammadpur GPS", "9")
    };
    /**
     * Extends the yes/no answer with a fourth choice coded "3" from the not_once resource; "0" is
     * still the not-selected entry.
     */
    public SpinnerValue[] yesNoNotNotOnce = {
            new SpinnerValue(DroidTool.getStr(R.string.not_selected), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.yes), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.no), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.not_once), "3")
    };
    /**
     * The blank line inside the initializer adds nothing. The list has select "0", sponsored "1",
     * enrolled "2" and not-applicable "99".
     */
    public SpinnerValue[] sponsoredEnrolledNA = {

            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.sponsored), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.enrolled), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.not_applicable), "99"),
    };
    /**
     * Codes "1" to "13" follow display position, not the numbers in the resource names:
     * reg_class_94 gets "1", reg_class_81 gets "2", and reg_class_92 gets "13". The blank line
     * before the closing brace adds no element.
     */
    public SpinnerValue[] spArr_sponsorship_school_grade = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_class_94), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_class_81), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_class_82), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_class_83), "4"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_class_84), "5"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_class_85), "6"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_class_86), "7"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_class_87), "8"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_class_88), "9"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_class_89), "10"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_class_90), "11"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_class_91), "12"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_class_92), "13"),

    };

    /**
     * Placeholder plus two items coded "1" and "2".
     */
    public SpinnerValue[] spArr_mc_spon2_Q26_1 = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_spon2_Q26_1_item1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_spon2_Q26_1_item2), "2"),
    };

    /**
     * Same three-entry shape as spArr_mc_spon2_Q26_1, with labels from the Q26_4 resources.
     */
    public SpinnerValue[] spArr_mc_spon2_Q26_4 = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_spon2_Q26_4_item1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.mc_spon2_Q26_4_item2), "2"),
    };

    /**
     * Twenty-one entries, with index equal to code from "0" through "20". Each group label comes
     * from its own numbered resource.
     */
    public SpinnerValue[] spArr_checklist_5_GroupId = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.be_checklist_5_GroupId_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.be_checklist_5_GroupId_2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.be_checklist_5_GroupId_3), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.be_checklist_5_GroupId_4), "4"),
            new SpinnerValue(DroidTool.getStr(R.string.be_checklist_5_GroupId_5), "5"),
            new SpinnerValue(DroidTool.getStr(R.string.be_checklist_5_GroupId_6), "6"),
            new SpinnerValue(DroidTool.getStr(R.string.be_checklist_5_GroupId_7), "7"),
            new SpinnerValue(DroidTool.getStr(R.string.be_checklist_5_GroupId_8), "8"),
            new SpinnerValue(DroidTool.getStr(R.string.be_checklist_5_GroupId_9), "9"),
            new SpinnerValue(DroidTool.getStr(R.string.be_checklist_5_GroupId_10), "10"),
            new SpinnerValue(DroidTool.getStr(R.string.be_checklist_5_GroupId_11), "11"),
            new SpinnerValue(DroidTool.getStr(R.string.be_checklist_5_GroupId_12), "12"),
            new SpinnerValue(DroidTool.getStr(R.string.be_checklist_5_GroupId_13), "13"),
            new SpinnerValue(DroidTool.getStr(R.string.be_checklist_5_GroupId_14), "14"),
            new SpinnerValue(DroidTool.getStr(R.string.be_checklist_5_GroupId_15), "15"),
            new SpinnerValue(DroidTool.getStr(R.string.be_checklist_5_GroupId_16), "16"),
            new SpinnerValue(DroidTool.getStr(R.string.be_checklist_5_GroupId_17), "17"),
            new SpinnerValue(DroidTool.getStr(R.string.be_checklist_5_GroupId_18), "18"),
            new SpinnerValue(DroidTool.getStr(R.string.be_checklist_5_GroupId_19), "19"),
            new SpinnerValue(DroidTool.getStr(R.string.be_checklist_5_GroupId_20), "20"),
    };

    /**
     * Placeholder plus two group types coded "1" and "2".
     */
    public SpinnerValue[] spArr_checklist_be6_GroupTypeId = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.checklist_be6_group_type_id_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.checklist_be6_group_type_id_2), "2"),
    };

    /**
     * Twenty-three entries with codes "0" through "22" in display order, so the position equals
     * the code.
     */
    public SpinnerValue[] spArr_checklist_be6_GroupId = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.checklist_be6_group_id_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.checklist_be6_group_id_2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.checklist_be6_group_id_3), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.checklist_be6_group_id_4), "4"),
            new SpinnerValue(DroidTool.getStr(R.string.checklist_be6_group_id_5), "5"),
            new SpinnerValue(DroidTool.getStr(R.string.checklist_be6_group_id_6), "6"),
            new SpinnerValue(DroidTool.getStr(R.string.checklist_be6_group_id_7), "7"),
            new SpinnerValue(DroidTool.getStr(R.string.checklist_be6_group_id_8), "8"),
            new SpinnerValue(DroidTool.getStr(R.string.checklist_be6_group_id_9), "9"),
            new SpinnerValue(DroidTool.getStr(R.string.checklist_be6_group_id_10), "10"),
            new SpinnerValue(DroidTool.getStr(R.string.checklist_be6_group_id_11), "11"),
            new SpinnerValue(DroidTool.getStr(R.string.checklist_be6_group_id_12), "12"),
            new SpinnerValue(DroidTool.getStr(R.string.checklist_be6_group_id_13), "13"),
            new SpinnerValue(DroidTool.getStr(R.string.checklist_be6_group_id_14), "14"),
            new SpinnerValue(DroidTool.getStr(R.string.checklist_be6_group_id_15), "15"),
            new SpinnerValue(DroidTool.getStr(R.string.checklist_be6_group_id_16), "16"),
            new SpinnerValue(DroidTool.getStr(R.string.checklist_be6_group_id_17), "17"),
            new SpinnerValue(DroidTool.getStr(R.string.checklist_be6_group_id_18), "18"),
            new SpinnerValue(DroidTool.getStr(R.string.checklist_be6_group_id_19), "19"),
            new SpinnerValue(DroidTool.getStr(R.string.checklist_be6_group_id_20), "20"),
            new SpinnerValue(DroidTool.getStr(R.string.checklist_be6_group_id_21), "21"),
            new SpinnerValue(DroidTool.getStr(R.string.checklist_be6_group_id_22), "22"),
    };
    /**
     * Placeholder plus two component choices, coded "1" and "2".
     */
    public SpinnerValue[] spArr_checklist_component = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.eccd), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.mnchn), "2"),
    };
    /**
     * Has no placeholder: "0" is the pending status and "1" is complete. The blank line and
     * trailing comma add no third entry.
     */
    public SpinnerValue[] implementation_Status = {
            new SpinnerValue(DroidTool.getStr(R.string.pending), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.complete), "1"),

    };

}
