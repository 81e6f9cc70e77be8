/*
 * Supplies the fixed option sets for multi-select checklist questions on the supervisory forms,
 * one method per question. Each method allocates a new ArrayList, appends ListCheckBox items built
 * from a string code, a display label and a false flag, and returns it. Nothing is cached or
 * shared between calls, so a caller can change the returned list or its items without affecting
 * the next call. Most labels come from Android string resources through DroidTool.getStr, so their
 * text follows the app's resources; one method uses literal text instead. The code string
 * identifies an option, not its position: some lists start at 5 or put 6 first, and 99 marks a
 * not-done or not-applicable choice.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.utils;

import base.library.droidTool.DroidTool;
import base.library.droidTool.model.ListCheckBox;

import java.util.ArrayList;

import syvinex.supervisory.savethechildren.bangladesh.R;

/**
 * Holds no fields, so each getter's result depends only on the resources it reads; an instance is
 * needed only because the methods are not static.
 */
public class ChecklistData {

    /**
     * Returns six options coded 1 to 6 in list order, the last labelled with the shared others
     * resource rather than an mc_cbhe one.
     */
    public  ArrayList<ListCheckBox>getMcCbheExhibitionMaterials(){
        final ArrayList<ListCheckBox> mcCbhe_ck_array = new ArrayList<>();
        mcCbhe_ck_array.add(new ListCheckBox("1", DroidTool.getStr(R.string.mc_cbhe_poster),false));
        mcCbhe_ck_array.add(new ListCheckBox("2", DroidTool.getStr(R.string.mc_cbhe_video),false));
        mcCbhe_ck_array.add(new ListCheckBox("3", DroidTool.getStr(R.string.mc_cbhe_flipchart), false));
        mcCbhe_ck_array.add(new ListCheckBox("4", DroidTool.getStr(R.string.mc_cbhe_acting), false));
        mcCbhe_ck_array.add(new ListCheckBox("5", DroidTool.getStr(R.string.mc_cbhe_exhibition), false));
        // Because this label reads R.string.others, an edit to that string reaches any list that
        // uses it, not only this one.
        mcCbhe_ck_array.add(new ListCheckBox("6", DroidTool.getStr(R.string.others), false));
        return mcCbhe_ck_array;
    }

    /**
     * Returns six options coded 1 to 6, one per mc_mnchn_q_6 resource, with codes matching list
     * order.
     */
    public  ArrayList<ListCheckBox>getMNCHN1checklistQ6(){

        final ArrayList<ListCheckBox> MNCHN1checklistQ6 = new ArrayList<>();
        //q_6
        MNCHN1checklistQ6.add(new ListCheckBox("1", DroidTool.getStr(R.string.mc_mnchn_q_6_ck_1), false));
        MNCHN1checklistQ6.add(new ListCheckBox("2", DroidTool.getStr(R.string.mc_mnchn_q_6_ck_2), false));
        MNCHN1checklistQ6.add(new ListCheckBox("3", DroidTool.getStr(R.string.mc_mnchn_q_6_ck_3), false));
        MNCHN1checklistQ6.add(new ListCheckBox("4", DroidTool.getStr(R.string.mc_mnchn_q_6_ck_4), false));
        MNCHN1checklistQ6.add(new ListCheckBox("5", DroidTool.getStr(R.string.mc_mnchn_q_6_ck_5), false));
        MNCHN1checklistQ6.add(new ListCheckBox("6", DroidTool.getStr(R.string.mc_mnchn_q_6_ck_6), false));

        return MNCHN1checklistQ6;
    }

    /**
     * Builds eleven options coded 1 to 11 from the mc_mnchn_q_10_ck resources, and the local list
     * is also named for Q10, so any change to labels here goes through the q_10 resource names.
     */
    public  ArrayList<ListCheckBox> getMNCHN1checklistQ12(){
        //q_10
        final ArrayList<ListCheckBox> MNCHN1checklistQ10 = new ArrayList<>();
        MNCHN1checklistQ10.add(new ListCheckBox("1", DroidTool.getStr(R.string.mc_mnchn_q_10_ck_1), false));
        MNCHN1checklistQ10.add(new ListCheckBox("2", DroidTool.getStr(R.string.mc_mnchn_q_10_ck_2), false));
        MNCHN1checklistQ10.add(new ListCheckBox("3", DroidTool.getStr(R.string.mc_mnchn_q_10_ck_3), false));
        MNCHN1checklistQ10.add(new ListCheckBox("4", DroidTool.getStr(R.string.mc_mnchn_q_10_ck_4), false));
        MNCHN1checklistQ10.add(new ListCheckBox("5", DroidTool.getStr(R.string.mc_mnchn_q_10_ck_5), false));
        MNCHN1checklistQ10.add(new ListCheckBox("6", DroidTool.getStr(R.string.mc_mnchn_q_10_ck_6), false));
        MNCHN1checklistQ10.add(new ListCheckBox("7", DroidTool.getStr(R.string.mc_mnchn_q_10_ck_7), false));
        MNCHN1checklistQ10.add(new ListCheckBox("8", DroidTool.getStr(R.string.mc_mnchn_q_10_ck_8), false));
        MNCHN1checklistQ10.add(new ListCheckBox("9", DroidTool.getStr(R.string.mc_mnchn_q_10_ck_9), false));
        // Codes are strings, so when compared as text "10" and "11" sort before "2"; compare them
        // as numbers if order by code matters.
        MNCHN1checklistQ10.add(new ListCheckBox("10", DroidTool.getStr(R.string.mc_mnchn_q_10_ck_10), false));
        MNCHN1checklistQ10.add(new ListCheckBox("11", DroidTool.getStr(R.string.mc_mnchn_q_10_ck_11), false));
        return MNCHN1checklistQ10;
    }

    /**
     * Returns ten options coded 1 to 10 from the mc_mnchn_2_q_6 resources, with no catch-all or
     * not-applicable entry.
     */
    public  ArrayList<ListCheckBox> getMNCHN2checklistQ6(){
        final ArrayList<ListCheckBox> MNCHN2Q6 = new ArrayList<>();
        MNCHN2Q6.add(new ListCheckBox("1", DroidTool.getStr(R.string.mc_mnchn_2_q_6_ck_1), false));
        MNCHN2Q6.add(new ListCheckBox("2", DroidTool.getStr(R.string.mc_mnchn_2_q_6_ck_2), false));
        MNCHN2Q6.add(new ListCheckBox("3", DroidTool.getStr(R.string.mc_mnchn_2_q_6_ck_3), false));
        MNCHN2Q6.add(new ListCheckBox("4", DroidTool.getStr(R.string.mc_mnchn_2_q_6_ck_4), false));
        MNCHN2Q6.add(new ListCheckBox("5", DroidTool.getStr(R.string.mc_mnchn_2_q_6_ck_5), false));
        MNCHN2Q6.add(new ListCheckBox("6", DroidTool.getStr(R.string.mc_mnchn_2_q_6_ck_6), false));
        MNCHN2Q6.add(new ListCheckBox("7", DroidTool.getStr(R.string.mc_mnchn_2_q_6_ck_7), false));
        MNCHN2Q6.add(new ListCheckBox("8", DroidTool.getStr(R.string.mc_mnchn_2_q_6_ck_8), false));
        MNCHN2Q6.add(new ListCheckBox("9", DroidTool.getStr(R.string.mc_mnchn_2_q_6_ck_9), false));
        MNCHN2Q6.add(new ListCheckBox("10", DroidTool.getStr(R.string.mc_mnchn_2_q_6_ck_10), false));
        return   MNCHN2Q6;
    }

    /**
     * Returns five numbered options followed by a sixth item coded 99 rather than 6.
     */
    public  ArrayList<ListCheckBox> getMNCHN2checklistQ10(){
        final ArrayList<ListCheckBox> MNCHN2Q10 = new ArrayList<>();
        MNCHN2Q10.add(new ListCheckBox("1", DroidTool.getStr(R.string.mc_mnchn_2_q_10_ck_1), false));
        MNCHN2Q10.add(new ListCheckBox("2", DroidTool.getStr(R.string.mc_mnchn_2_q_10_ck_2), false));
        MNCHN2Q10.add(new ListCheckBox("3", DroidTool.getStr(R.string.mc_mnchn_2_q_10_ck_3), false));
        MNCHN2Q10.add(new ListCheckBox("4", DroidTool.getStr(R.string.mc_mnchn_2_q_10_ck_4), false));
        MNCHN2Q10.add(new ListCheckBox("5", DroidTool.getStr(R.string.mc_mnchn_2_q_10_ck_5), false));
        // Code 99 keeps the not-applicable choice apart from the numbered answers, so adding a
        // sixth answer later can take code 6 without clashing with it.
        MNCHN2Q10.add(new ListCheckBox("99", DroidTool.getStr(R.string.not_applicable), false));
        return  MNCHN2Q10;

    }
    /**
     * Four options coded 1 to 4 from the q_14 resources; Q20 below has the same shape but reads
     * different resources.
     */
    public  ArrayList<ListCheckBox> getMNCHN2checklistQ14(){
        final ArrayList<ListCheckBox> MNCHN2Q14 = new ArrayList<>();
        MNCHN2Q14.add(new ListCheckBox("1", DroidTool.getStr(R.string.mc_mnchn_2_q_14_ck_1), false));
        MNCHN2Q14.add(new ListCheckBox("2", DroidTool.getStr(R.string.mc_mnchn_2_q_14_ck_2), false));
        MNCHN2Q14.add(new ListCheckBox("3", DroidTool.getStr(R.string.mc_mnchn_2_q_14_ck_3), false));
        MNCHN2Q14.add(new ListCheckBox("4", DroidTool.getStr(R.string.mc_mnchn_2_q_14_ck_4), false));
        return  MNCHN2Q14;
    }
    /**
     * Same four-item shape as Q14, with labels from the q_20 resources.
     */
    public  ArrayList<ListCheckBox> getMNCHN2checklistQ20(){
        final ArrayList<ListCheckBox> MNCHN2Q20 = new ArrayList<>();
        MNCHN2Q20.add(new ListCheckBox("1", DroidTool.getStr(R.string.mc_mnchn_2_q_20_ck_1), false));
        MNCHN2Q20.add(new ListCheckBox("2", DroidTool.getStr(R.string.mc_mnchn_2_q_20_ck_2), false));
        MNCHN2Q20.add(new ListCheckBox("3", DroidTool.getStr(R.string.mc_mnchn_2_q_20_ck_3), false));
        MNCHN2Q20.add(new ListCheckBox("4", DroidTool.getStr(R.string.mc_mnchn_2_q_20_ck_4), false));
        return  MNCHN2Q20;
    }
    /**
     * Five options coded 1 to 5 with no catch-all entry.
     */
    public  ArrayList<ListCheckBox> getMNCHN2checklistQ23(){
        final ArrayList<ListCheckBox> MNCHN2Q23 = new ArrayList<>();
        MNCHN2Q23.add(new ListCheckBox("1", DroidTool.getStr(R.string.mc_mnchn_2_q_23_ck_1), false));
        MNCHN2Q23.add(new ListCheckBox("2", DroidTool.getStr(R.string.mc_mnchn_2_q_23_ck_2), false));
        MNCHN2Q23.add(new ListCheckBox("3", DroidTool.getStr(R.string.mc_mnchn_2_q_23_ck_3), false));
        MNCHN2Q23.add(new ListCheckBox("4", DroidTool.getStr(R.string.mc_mnchn_2_q_23_ck_4), false));
        MNCHN2Q23.add(new ListCheckBox("5", DroidTool.getStr(R.string.mc_mnchn_2_q_23_ck_5), false));
        return  MNCHN2Q23;
    }

    /**
     * Class options coded 1 to 5, plus a 99 entry whose label comes from the not_done_hoyni
     * resource.
     */
    public  ArrayList<ListCheckBox> getSchoolChecklistQ3(){
        final ArrayList<ListCheckBox> schoolChecklistQ3 = new ArrayList<>();
        //q_3
        schoolChecklistQ3.add(new ListCheckBox("1", DroidTool.getStr(R.string.be_school_check_list_class_1), false));
        schoolChecklistQ3.add(new ListCheckBox("2", DroidTool.getStr(R.string.be_school_check_list_class_2), false));
        schoolChecklistQ3.add(new ListCheckBox("3", DroidTool.getStr(R.string.be_school_check_list_class_3), false));
        schoolChecklistQ3.add(new ListCheckBox("4", DroidTool.getStr(R.string.be_school_check_list_class_4), false));
        schoolChecklistQ3.add(new ListCheckBox("5", DroidTool.getStr(R.string.be_school_check_list_class_5), false));
        // Code 99 recurs across the school lists, but its label resource changes by question:
        // not_done_hoyni here, not_done_korenni in Q17 and not_done_nei in Q20, so the same code
        // can show different text.
        schoolChecklistQ3.add(new ListCheckBox("99", DroidTool.getStr(R.string.not_done_hoyni),false));
        return schoolChecklistQ3;
    }

    /**
     * Widens the class range to 1 through 8 with the same be_school_check_list_class resources as
     * Q3, so a given code shows the same class label in both lists.
     */
    public  ArrayList<ListCheckBox> getSchoolChecklistQ16(){
        final ArrayList<ListCheckBox> schoolChecklistQ16 = new ArrayList<>();

        schoolChecklistQ16.add(new ListCheckBox("1", DroidTool.getStr(R.string.be_school_check_list_class_1), false));
        schoolChecklistQ16.add(new ListCheckBox("2", DroidTool.getStr(R.string.be_school_check_list_class_2), false));
        schoolChecklistQ16.add(new ListCheckBox("3", DroidTool.getStr(R.string.be_school_check_list_class_3), false));
        schoolChecklistQ16.add(new ListCheckBox("4", DroidTool.getStr(R.string.be_school_check_list_class_4), false));
        schoolChecklistQ16.add(new ListCheckBox("5", DroidTool.getStr(R.string.be_school_check_list_class_5), false));
        schoolChecklistQ16.add(new ListCheckBox("6", DroidTool.getStr(R.string.be_school_check_list_class_6), false));
        schoolChecklistQ16.add(new ListCheckBox("7", DroidTool.getStr(R.string.be_school_check_list_class_7), false));
        schoolChecklistQ16.add(new ListCheckBox("8", DroidTool.getStr(R.string.be_school_check_list_class_8), false));
        schoolChecklistQ16.add(new ListCheckBox("99", DroidTool.getStr(R.string.not_done_hoyni),false));
        return schoolChecklistQ16;
    }

    /**
     * Matches Q16 in codes and class labels; only the 99 entry differs, reading not_done_korenni.
     */
    public  ArrayList<ListCheckBox> getSchoolChecklistQ17(){
        final ArrayList<ListCheckBox> schoolChecklistQ17 = new ArrayList<>();

        schoolChecklistQ17.add(new ListCheckBox("1", DroidTool.getStr(R.string.be_school_check_list_class_1), false));
        schoolChecklistQ17.add(new ListCheckBox("2", DroidTool.getStr(R.string.be_school_check_list_class_2), false));
        schoolChecklistQ17.add(new ListCheckBox("3", DroidTool.getStr(R.string.be_school_check_list_class_3), false));
        schoolChecklistQ17.add(new ListCheckBox("4", DroidTool.getStr(R.string.be_school_check_list_class_4), false));
        schoolChecklistQ17.add(new ListCheckBox("5", DroidTool.getStr(R.string.be_school_check_list_class_5), false));
        schoolChecklistQ17.add(new ListCheckBox("6", DroidTool.getStr(R.string.be_school_check_list_class_6), false));
        schoolChecklistQ17.add(new ListCheckBox("7", DroidTool.getStr(R.string.be_school_check_list_class_7), false));
        schoolChecklistQ17.add(new ListCheckBox("8", DroidTool.getStr(R.string.be_school_check_list_class_8), false));
        schoolChecklistQ17.add(new ListCheckBox("99", DroidTool.getStr(R.string.not_done_korenni),false));
        return schoolChecklistQ17;
    }

    /**
     * Covers classes 5 through 10 only, so the item at index 0 carries code 5; look items up by
     * code, not by position.
     */
    public  ArrayList<ListCheckBox> getSchoolChecklistQ18(){
        final ArrayList<ListCheckBox> schoolChecklistQ18 = new ArrayList<>();

        schoolChecklistQ18.add(new ListCheckBox("5", DroidTool.getStr(R.string.be_school_check_list_class_5), false));
        schoolChecklistQ18.add(new ListCheckBox("6", DroidTool.getStr(R.string.be_school_check_list_class_6), false));
        schoolChecklistQ18.add(new ListCheckBox("7", DroidTool.getStr(R.string.be_school_check_list_class_7), false));
        schoolChecklistQ18.add(new ListCheckBox("8", DroidTool.getStr(R.string.be_school_check_list_class_8), false));
        schoolChecklistQ18.add(new ListCheckBox("9", DroidTool.getStr(R.string.be_school_check_list_class_9), false));
        schoolChecklistQ18.add(new ListCheckBox("10", DroidTool.getStr(R.string.be_school_check_list_class_10), false));
        schoolChecklistQ18.add(new ListCheckBox("99", DroidTool.getStr(R.string.not_done_hoyni),false));
        return schoolChecklistQ18;
    }

    /**
     * Same codes and class labels as Q18, with the 99 entry labelled from not_done_nei.
     */
    public  ArrayList<ListCheckBox> getSchoolChecklistQ20(){
        final ArrayList<ListCheckBox> schoolChecklistQ20 = new ArrayList<>();

        schoolChecklistQ20.add(new ListCheckBox("5", DroidTool.getStr(R.string.be_school_check_list_class_5), false));
        schoolChecklistQ20.add(new ListCheckBox("6", DroidTool.getStr(R.string.be_school_check_list_class_6), false));
        schoolChecklistQ20.add(new ListCheckBox("7", DroidTool.getStr(R.string.be_school_check_list_class_7), false));
        schoolChecklistQ20.add(new ListCheckBox("8", DroidTool.getStr(R.string.be_school_check_list_class_8), false));
        schoolChecklistQ20.add(new ListCheckBox("9", DroidTool.getStr(R.string.be_school_check_list_class_9), false));
        schoolChecklistQ20.add(new ListCheckBox("10", DroidTool.getStr(R.string.be_school_check_list_class_10), false));
        schoolChecklistQ20.add(new ListCheckBox("99", DroidTool.getStr(R.string.not_done_nei),false));
        return schoolChecklistQ20;
    }

    /**
     * Five options coded 1 to 5 from the be_school_check_list_toilet resources, with no 99 entry.
     */
    public  ArrayList<ListCheckBox> getSchoolChecklistQ23(){

        final ArrayList<ListCheckBox> schoolChecklistQ23 = new ArrayList<>();

        //q_23
        schoolChecklistQ23.add(new ListCheckBox("1", DroidTool.getStr(R.string.be_school_check_list_toilet_1), false));
        schoolChecklistQ23.add(new ListCheckBox("2", DroidTool.getStr(R.string.be_school_check_list_toilet_2), false));
        schoolChecklistQ23.add(new ListCheckBox("3", DroidTool.getStr(R.string.be_school_check_list_toilet_3), false));
        schoolChecklistQ23.add(new ListCheckBox("4", DroidTool.getStr(R.string.be_school_check_list_toilet_4), false));
        schoolChecklistQ23.add(new ListCheckBox("5", DroidTool.getStr(R.string.be_school_check_list_toilet_5), false));

        return schoolChecklistQ23;

    }

    /**
     * Returns five options whose codes run 6, 1, 2, 3, 4, with no code 5. The item resources are
     * numbered by position, so item1 carries code 6 and item2 carries code 1.
     */
    public  ArrayList<ListCheckBox> getSponsor1ChecklistQ26_3(){
        final ArrayList<ListCheckBox> sponsor1ChecklistQ26_3 = new ArrayList<>();
        // Listed first yet coded 6, so ticking the first box yields code 6, not 1.
        sponsor1ChecklistQ26_3.add(new ListCheckBox("6", DroidTool.getStr(R.string.mc_spon2_Q26_3_item1), false));
        sponsor1ChecklistQ26_3.add(new ListCheckBox("1", DroidTool.getStr(R.string.mc_spon2_Q26_3_item2), false));
        sponsor1ChecklistQ26_3.add(new ListCheckBox("2", DroidTool.getStr(R.string.mc_spon2_Q26_3_item3), false));
        sponsor1ChecklistQ26_3.add(new ListCheckBox("3", DroidTool.getStr(R.string.mc_spon2_Q26_3_item4), false));
        sponsor1ChecklistQ26_3.add(new ListCheckBox("4", DroidTool.getStr(R.string.mc_spon2_Q26_3_item5), false));
        return sponsor1ChecklistQ26_3;
    }

    /**
     * Builds nine options coded 1 to 9 whose labels are literal strings rather than resources, so
     * their text stays the same whatever resources the app loads. The local list shares its name
     * with the one in getSponsor1ChecklistQ26_3, but it is a separate list.
     */
    public  ArrayList<ListCheckBox> getMNCHN6checklistQ11(){
        final ArrayList<ListCheckBox> sponsor1ChecklistQ26_3 = new ArrayList<>();
        // Each label carries its own letter prefix, so the displayed lettering is fixed in these
        // literals; reordering the adds would move items without relettering them.
        sponsor1ChecklistQ26_3.add(new ListCheckBox("1", "ক) প্রসূতি মা", false));
        sponsor1ChecklistQ26_3.add(new ListCheckBox("2", "খ) বাবা", false));
        sponsor1ChecklistQ26_3.add(new ListCheckBox("3", "গ) মা/বাবা উভয়", false));
        sponsor1ChecklistQ26_3.add(new ListCheckBox("4", "ঘ) দাদা/দাদি", false));
        sponsor1ChecklistQ26_3.add(new ListCheckBox("5", "ঙ) নানা/নানি", false));
        sponsor1ChecklistQ26_3.add(new ListCheckBox("6", "চ) বড় বোন/ভাই", false));
        sponsor1ChecklistQ26_3.add(new ListCheckBox("7", "ছ) কমিউনিটি ভলান্টিয়ার", false));
        sponsor1ChecklistQ26_3.add(new ListCheckBox("8", "জ) RCMC", false));
        sponsor1ChecklistQ26_3.add(new ListCheckBox("9", "ঝ) অন্যান্যঃ", false));
        return sponsor1ChecklistQ26_3;
    }

    /**
     * Uses the same code layout as getSponsor1ChecklistQ26_3: five options coded 6, 1, 2, 3, 4
     * with no code 5. Here, though, each be_school_check_list_book resource suffix matches its
     * code.
     */
    public  ArrayList<ListCheckBox> getSchoolChecklistQ24(){
        final ArrayList<ListCheckBox> schoolChecklistQ24 = new ArrayList<>();

        // book_6 is added first, so the row at index 0 has code 6 and the rows coded 1 to 4 follow
        // it.
        schoolChecklistQ24.add(new ListCheckBox("6", DroidTool.getStr(R.string.be_school_check_list_book_6), false));
        schoolChecklistQ24.add(new ListCheckBox("1", DroidTool.getStr(R.string.be_school_check_list_book_1), false));
        schoolChecklistQ24.add(new ListCheckBox("2", DroidTool.getStr(R.string.be_school_check_list_book_2), false));
        schoolChecklistQ24.add(new ListCheckBox("3", DroidTool.getStr(R.string.be_school_check_list_book_3), false));
        schoolChecklistQ24.add(new ListCheckBox("4", DroidTool.getStr(R.string.be_school_check_list_book_4), false));

        return schoolChecklistQ24;

    }



}
