/*
 * Checks one form page's required edit texts, spinners, checklists and radio groups through the
 * library Validation. When any is empty, it shows a one-button warning pointing the user to that
 * page. The warning is in Bengali when the Language preference read at construction is "bn", and
 * in English otherwise; the method returns the validation result.
 */
package syvinex.supervisory.savethechildren.bangladesh.utils;

import base.library.droidTool.DroidTool;
import base.library.droidTool.dtlib.Validation;

import java.util.ArrayList;
import java.util.HashMap;

import syvinex.supervisory.savethechildren.bangladesh.R;

public class ValidationAtLastPage {

    DroidTool dt;
    /**
     * Read once in the constructor, so an existing instance does not see a later change of the
     * Language preference.
     */
    private String language;

    public ValidationAtLastPage(DroidTool dt){
        this.dt= dt;

        language = dt.pref.getString("Language");

    }

    /**
     * Each list holds field identifiers for one kind of control and is turned into an array for
     * its check; a null list throws NullPointerException at toArray. page is only used in the
     * warning text.
     */
    public boolean checkFieldValidity(ArrayList<String> formEditTextList, ArrayList<String> formSpinnerList, ArrayList<String> formCheckboxList, ArrayList<String> formRadioGroupList, int page){

        HashMap formFieldsMap = new HashMap<>();

        Validation validation = new Validation(dt, formFieldsMap);

        validation.setEditTextIsNotEmpty(formEditTextList.toArray(new String[0]),null);
        validation.setSpinnerIsNotEmpty(formSpinnerList.toArray(new String[0]));
        validation.setChecklistIsNotEmpty(formCheckboxList.toArray(new String[0]));
        validation.setRadioGroupIsNotEmpty(formRadioGroupList.toArray(new String[0]));

        boolean isValid = validation.isValid();

        if(!isValid){

            if(language.equals("bn")){
                String pageName = "";

                // Pages 1 to 10 map to localized number strings; any other page leaves pageName at
                // its initial value in the Bengali message.
                if(page == 1){
                    pageName = dt.gStr(R.string.one);
                }else if(page == 2){
                    pageName = dt.gStr(R.string.two);
                }else if(page == 3){
                    pageName = dt.gStr(R.string.three);
                }else if(page == 4){
                    pageName = dt.gStr(R.string.four);
                }else if(page == 5){
                    pageName = dt.gStr(R.string.five);
                }else if(page == 6){
                    pageName = dt.gStr(R.string.six);
                }else if(page == 7){
                    pageName = dt.gStr(R.string.seven);
                }else if(page == 8){
                    pageName = dt.gStr(R.string.eight);
                }else if(page == 9){
                    pageName = dt.gStr(R.string.nine);
                }else if(page == 10){
                    pageName = dt.gStr(R.string.ten);
                }
                dt.alert.showWarningWithOneButton("\u09a4\u09a5\u09cd\u09af \u09a8\u09c7\u0987", "\u0985\u09a8\u09c1\u0997\u09cd\u09b0\u09aa\u09c2\u09b0\u09cd\u09ac\u0995 "+pageName+" \u09a8\u09ae\u09cd\u09ac\u09b0 \u09aa\u09c7\u0987\u099c\u09c7 \u09af\u09be\u09a8 \u098f\u09ac\u0982 \u09aa\u09cd\u09b0\u09af\u09bc\u09cb\u099c\u09a8\u09c0\u09af\u09bc \u09a4\u09a5\u09cd\u09af \u0997\u09c1\u09b2\u09cb \u09aa\u09c2\u09b0\u09a3 \u0995\u09b0\u09c1\u09a8 ");
            }else {
                // The English message uses the raw page number, so it covers any page value.
                dt.alert.showWarningWithOneButton("Empty field", "Go to page " + page + " and fill up the required fields.");
            }

            return false;

        }else {
            return true;
        }
    }
}
