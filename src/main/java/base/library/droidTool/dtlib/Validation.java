/*
 * Collects form validation rules keyed by control type, then checks the current screen's views
 * against them, and holds a letters-and-spaces input filter and a title-case helper. Setters store
 * arrays of view id names in a shared map; some names carry a '-' suffix. Index-aligned lengths
 * and messages live in separate fields. isValid then walks the map entries and resolves each name
 * to a view id through resources. It marks failing views with focus, error icons, error text or
 * alerts. Setters must run before isValid, because isValid only reads what is stored.
 */
package base.library.droidTool.dtlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.library.droidTool.DroidTool;
import base.library.droidTool.model.SpinnerValue;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import syvinex.supervisory.savethechildren.bangladesh.R;

public class Validation {
    DroidTool dt;
    /**
     * Required exact lengths, index-aligned with the EditTextLength names; set only by
     * setEditTextLength.
     */
    int[] lengths;
    /**
     * Messages index-aligned with the EditText names; null means the default missing-data text is
     * used.
     */
    String[] messages;
    /**
     * Maps a rule key to its control names; the constructor replaces this empty map with the
     * caller's own map object, so setters write into the caller's map.
     */
    Map<String, String[]> validationMap = new HashMap<>();

    public Validation(DroidTool dt, Map<String, String[]> validationMap) {
        this.dt = dt;
        this.validationMap = validationMap;
    }


    /**
     * Registers required text fields. A non-null message array must match control in length; on a
     * mismatch a notice is shown and the earlier rule and messages stay unchanged. Passing null
     * clears any earlier messages.
     */
    public void setEditTextIsNotEmpty(String control[], String message[]) {
        if (message == null) {
            this.validationMap.put("EditText", control);
            this.messages = null;
        } else if (control.length == message.length) {
            this.validationMap.put("EditText", control);
            this.messages = message;
        } else {
            dt.msg("Validation messages and mapping controls are not equal");
        }

    }

    /**
     * Each name requires at least one checklist selection. A name may be written as id-code, e.g.
     * q5-98, to make code 98 exclusive instead of the default 99. Calling again replaces the
     * earlier names.
     */
    public void setChecklistIsNotEmpty(String control[]) {
        this.validationMap.put("RecyclerView", control);
    }

    /**
     * Uses the same id-code format as setChecklistIsNotEmpty, but only the exclusive-code rule is
     * checked, so an empty selection passes.
     */
    public void setChecklistIsNotAnswered(String control[]) {
        this.validationMap.put("RecyclerViewNotAnswered", control);
    }

    public void setRadioGroupIsNotEmpty(String... control) {
        this.validationMap.put("RadioGroup", control);
    }

    /**
     * Lengths are exact, not minimum: isValid fails a field whose length differs from lengths[i]
     * in either direction.
     */
    public void setEditTextLength(String control[], int length[]) {
        if (control.length == length.length) {
            this.validationMap.put("EditTextLength", control);
            this.lengths = length;
        } else {
            dt.msg("Missing controls length?");
        }

    }

    /**
     * A plain name uses 0 as the unselected value; an id-value name supplies its own.
     */
    public void setSpinnerIsNotEmpty(String control[]) {
        this.validationMap.put("Spinner", control);
    }

    /**
     * Stores [prefix, count, message]; isValid looks up buttons named prefix1 through prefixCount,
     * so q7 with 2 checks q7_1-style ids q71 and q72.
     */
    public void setRadioButtonIsNotEmpty(String control, int value, String error_message) {
        String[] info = new String[]{control, Integer.toString(value), error_message};
        this.validationMap.put("RadioButton", info);
    }


    /**
     * Returns false if any checked rule failed. Branches match keys with ==, which succeeds for
     * the identical literal instances the setters store. In most groups a failing control ends
     * only that group's loop, so later groups still run and can show further messages.
     */
    public boolean isValid() {
        boolean is_valid = true;
        for (Map.Entry<String, String[]> entry : this.validationMap.entrySet()) {
            if (entry.getKey() == "EditText") {
                int i = 0;
                for (String control : entry.getValue()) {
                    // Names resolve to id resources in the context's package; a name with no such
                    // id gives 0.
                    int controlId = dt.c.getResources().getIdentifier(control, "id", dt.c.getPackageName());
                    EditText editControl = dt.ui.editText.getRes(controlId);
                    // Only a field that exists and holds no text fails; whitespace counts as text.
                    if (editControl != null && editControl.getText().toString().isEmpty()) {
                        editControl.requestFocus();
                        InputMethodManager imm = (InputMethodManager) ((Activity) dt.c).getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(editControl, InputMethodManager.SHOW_IMPLICIT);
                        // setCompoundDrawables uses the drawable's own bounds, so they are set
                        // explicitly first; the icon goes in the right-hand slot.
                        final Drawable x = dt.c.getResources().getDrawable(R.drawable.error);
                        x.setBounds(0, 0, x.getIntrinsicWidth(), x.getIntrinsicHeight());
                        editControl.setCompoundDrawables(null, null, x, null);
                        // The caller's message for this control replaces the default text.
                        String message = this.messages != null ? this.messages[i] : dt.gStr(R.string.missing_data);
                        // With a tag the message also names the field; without a tag, the default
                        // message alone is not shown, only a caller message is.
                        if (editControl.getTag() != null) {
                            dt.msgError(message + "  " + editControl.getTag().toString());
                        } else if (this.messages != null) {
                            dt.msgError(message);
                        }

                        is_valid = false;
                        break;
                    }
                    // i advances only past passing fields, keeping it aligned with messages and
                    // lengths.
                    i++;
                }
            }

            if (entry.getKey() == "RecyclerView") {
                for (String control : entry.getValue()) {
                    String mex = dt.gStr(R.string.missing_data);
                    String disableValue="99";
                    String controlTag="";
                    // "id-code": code marks an option that must not be combined with others
                    if(control.contains("-")){
                        String[] parts = control.split("-");
                        control = parts[0];
                        disableValue = parts[1];

                    }
                    int controlId = dt.c.getResources().getIdentifier(control, "id", dt.c.getPackageName());

                    RecyclerView editControl = dt.ui.recyclerView.getRes(controlId);
                    if(editControl != null){
                        // A tag of include is treated like no tag, so the warning carries no
                        // label.
                        if(editControl.getTag()==null){
                            controlTag="";
                        }else if (editControl.getTag().equals("include")) {
                            controlTag="";
                        }else {
                            controlTag= editControl.getTag().toString();
                        }

                        // An empty selection code means nothing in the checklist is ticked.
                        if (dt.ui.listView.checkList.getSelectedIndexCode(control).length() < 1) {
                            mex=mex+"\n"+controlTag;
                            dt.alert.showWarningWithOneButton(mex);
                            is_valid = false;
                            break;

                        }
                        // Flags the exclusive code chosen together with others. With the default
                        // 99, a code of just 99 (length 2) passes, while a code longer than 3
                        // characters that contains 99 fails. The match is by substring.
                        if (dt.ui.listView.checkList.getSelectedIndexCode(control).length()  > disableValue.length() + 1                                  && dt.ui.listView.checkList.getSelectedIndexCode(control).contains(disableValue) ) {

                            mex= controlTag+"\n \n"+dt.gStr(R.string.multi_checkbox_validation);

                            dt.alert.showWarningWithOneButton(mex);
                            is_valid = false;
                            break;

                        }
                    }
                }
            }

            if (entry.getKey() == "RecyclerViewNotAnswered") {
                for (String control : entry.getValue()) {
                    String mex = dt.gStr(R.string.missing_data);
                    String disableValue="99";
                    String controlTag="";
                    if(control.contains("-")){
                        String[] parts = control.split("-");
                        control = parts[0];
                        disableValue = parts[1];

                    }
                    int controlId = dt.c.getResources().getIdentifier(control, "id", dt.c.getPackageName());

                    RecyclerView editControl = dt.ui.recyclerView.getRes(controlId);
                    if(editControl != null){
                        if(editControl.getTag()==null){
                            controlTag="";
                        }else if (editControl.getTag().equals("include")) {
                            controlTag="";
                        }else {
                            controlTag= editControl.getTag().toString();
                        }

                        // Same exclusive-code test as the RecyclerView group, but with no empty
                        // check before it.
                        if (dt.ui.listView.checkList.getSelectedIndexCode(control).length()  > disableValue.length() + 1                                  && dt.ui.listView.checkList.getSelectedIndexCode(control).contains(disableValue) ) {

                            mex= controlTag+"\n \n"+dt.gStr(R.string.multi_checkbox_validation);
                            dt.alert.showWarningWithOneButton(mex);
                            is_valid = false;
                            break;

                        }
                    }
                }
            }
            if (entry.getKey() == "EditTextLength") {
                int i = 0;
                for (String control : entry.getValue()) {
                    int controlId = dt.c.getResources().getIdentifier(control, "id", dt.c.getPackageName());
                    EditText editControl = dt.ui.editText.getRes(controlId);
                    // Exact-length test: with lengths[i] of 11, both 10 and 12 characters fail.
                    if (editControl != null && editControl.length() != this.lengths[i]) {
                        editControl.requestFocus();
                        InputMethodManager imm = (InputMethodManager) ((Activity) dt.c).getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(editControl, InputMethodManager.SHOW_IMPLICIT);
                        editControl.setError(dt.gStr(R.string.minimum) + " " + this.lengths[i] + " " + dt.gStr(R.string.letter_require));
                        is_valid = false;
                        break;
                    }
                    i++;
                }
            }
            if (entry.getKey() == "Spinner") {
                for (String control : entry.getValue()) {
                    String controlValue = "0";

                    // "id-value": value is the selection that counts as not chosen
                    if (control.contains("-")) {
                        String[] parts = control.split("-");
                        control = parts[0];
                        controlValue = parts[1];
                    }
                    int controlId = dt.c.getResources().getIdentifier(control, "id", dt.c.getPackageName());
                    Spinner editControl = dt.ui.spinner.get(controlId);
                    if (editControl != null) {

                        // The selected item must be a SpinnerValue; its valueText is compared as a
                        // string with the unselected value.
                        if (((SpinnerValue) editControl.getSelectedItem()).valueText.equals(controlValue)) {
                            editControl.requestFocus();
                            // The selected view is cast to TextView. setError with empty text
                            // shows only the error icon, and the visible text is replaced by a
                            // prompt in red.
                            TextView errorText = (TextView) editControl.getSelectedView();
                            errorText.setError("");
                            if (editControl.getTag() != null) {
                                dt.msgError(dt.gStr(R.string.missing_data) + "  " + editControl.getTag().toString());
                            }
                            errorText.setTextColor(Color.RED);
                            errorText.setText(dt.gStr(R.string.select_correct_data));
                            is_valid = false;
                            break;
                        }

                    }
                }
            }
            // No setter stores this key, so the entry must come from the constructor's map as
            // [prefix, count, label]. is_valid is reassigned from each box in turn; it ends false
            // when count is 0 or a box is unchecked.
            if (entry.getKey() == "CheckBox") {
                String[] control = entry.getValue();
                is_valid = false;

                for (int i = 1; i <= Integer.parseInt(control[1]); i++) {
                    String field_name = control[0] + i;
                    int radioBtnControlId = dt.c.getResources().getIdentifier(field_name, "id", dt.c.getPackageName());
                    CheckBox checkBox = ((Activity) dt.c).findViewById(radioBtnControlId);
                    is_valid = checkBox.isChecked();
                    checkBox.requestFocus();
                    if (!is_valid) {
                        // Only the first unchecked box gets the error, because the loop stops
                        // there.
                        checkBox.setError(control[2] + " is important.");
                        break;
                    }
                }
            }
            if (entry.getKey() == "RadioButton") {
                String[] control = entry.getValue();
                boolean checked = false;

                // Every numbered button is inspected; any one being checked satisfies the rule.
                for (int i = 1; i <= Integer.parseInt(control[1]); i++) {
                    String field_name = control[0] + i;
                    int radioBtnControlId = dt.c.getResources().getIdentifier(field_name, "id", dt.c.getPackageName());
                    RadioButton radioButton = ((Activity) dt.c).findViewById(radioBtnControlId);
                    if (radioButton.isChecked()) {
                        checked = true;
                    }
                }
                if (!checked) {
                    is_valid = false;
                    dt.msg(control[2] + " is important.");
                    // This break sits outside the inner loop, so it stops the walk over all
                    // remaining groups.
                    break;
                }
            }

            if (entry.getKey() == "RadioGroup") {


                for (String control : entry.getValue()) {
                    String mex = "";
                    int controlId = dt.c.getResources().getIdentifier(control, "id", dt.c.getPackageName());
                    RadioGroup editControl = ((Activity) dt.c).findViewById(controlId);
                    // The group counts as answered only when a button is checked and that button's
                    // hint is non-empty; -1 is Android's no-id and nothing-checked value.
                    if (editControl != null && editControl.getId() != -1 && editControl.getCheckedRadioButtonId() != -1) {
                        mex = dt.ui.radioButton.getObject(editControl.getCheckedRadioButtonId()).getHint().toString();
                    }
                    if (editControl != null && TextUtils.isEmpty(mex)) {
                        // The label defaults to the view's resource entry name and is overridden
                        // by its tag.
                        String item_name = dt.c.getResources().getResourceEntryName(editControl.getId());
                        if (editControl.getTag() != null) {
                            item_name = editControl.getTag().toString();
                        }
                        dt.msgError(item_name + " " + dt.gStr(R.string.missing_data));
                        is_valid = false;
                        break;
                    }
                }

            }

        }
        return is_valid;
    }

    /**
     * Returns a filter that keeps only ASCII letters and spaces from each edit, so typing ab1c
     * inserts abc.
     */
    public InputFilter getEditTextFilter() {
        return new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // Capacity equals the inserted range, the most characters that can be kept.
                StringBuilder filtered = new StringBuilder(end - start);
                boolean foundMatch = true;

                for (int i = start; i < end; i++) {
                    char current = source.charAt(i);

                    if (isCharAllowed(current))
                        filtered.append(current);
                    else
                        foundMatch = false;

                }

                // If all characters are valid, return null, otherwise return only the valid ones.
                if (foundMatch)
                    return null;
                else {
                    // For styled input, the source's spans are copied onto the filtered text
                    // instead of returning plain characters.
                    if (source instanceof Spanned) {
                        SpannableString sp = new SpannableString(filtered);
                        TextUtils.copySpansFrom((Spanned) source, start, filtered.length(), null, sp, 0);
                        return sp;

                    } else
                        return filtered;
                }

            }

            // Tests one character against the pattern; the anchors and + require that
            // single-character string to be a letter or space.
            private boolean isCharAllowed(char c) {
                Pattern ps = Pattern.compile("^[a-zA-Z ]+$");
                Matcher ms = ps.matcher(String.valueOf(c));
                return ms.matches();
            }
        };
    }

    /**
     * Uppercases the first character of each space-separated word and keeps the rest unchanged.
     * Runs of spaces collapse, so "  ab   cd" becomes "Ab Cd". str must be non-null, and blank
     * input returns an empty string.
     */
    public  String toTitleCase(String str) {

        if (!TextUtils.isEmpty(str.trim())) {
            String[] split = str.split(" ");
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < split.length; i++) {
                String eachWord = split[i];
                // Skips the empty pieces that split produces between consecutive spaces.
                if(!TextUtils.isEmpty(eachWord.trim())){
                    sb.append(Character.toUpperCase(eachWord.charAt(0))).append(eachWord.substring(1)).append(" ");
                }
            }
            // trim drops the single space appended after the last word.
            return sb.toString().trim();
        }
        else {
            return "";
        }
    }
}
