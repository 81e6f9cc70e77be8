/*
 * Drives a paged form whose numbered indicator TextViews and page layouts are found by the
 * resource names "indicationN" and "partN". Only the current page's layout is shown, with its
 * indicator highlighted. IndicatorOperation steps forward or back inside 1..totalPage, and
 * clicking an indicator can only jump backward. isValid walks the main page containers and checks
 * each view registered through setValidations: text filled, spinner not "0", box or button
 * checked, or a group or checklist selection made. It marks errors and stops at the first failure.
 * The setters must run before isValid for their settings to apply.
 */
package base.library.droidTool.dtlib;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import base.library.droidTool.DroidTool;

import java.util.ArrayList;
import java.util.Arrays;

import syvinex.supervisory.savethechildren.bangladesh.R;

public class IndicatorManager {

    DroidTool dt;
    /**
     * One-based number of the page on screen; it stays 0 until setIndicators advances it to 1.
     */
    int CurrentIndicator;
    int totalPage;
    /**
     * Entry i-1 holds the "partN" layout for page i, and it stays null where no such id or view
     * exists.
     */
    LinearLayout[] pages;
    ArrayList<View> validationRes;
    /**
     * Containers that isValid checks; setIndicators fills this with nulls unless setMainPages
     * replaces it.
     */
    LinearLayout[] mainPages;
    CheckList[] checkLists = null;
    /**
     * A value of -1 turns off the scroll-to-top after a failed validation.
     */
    int scrollViewResId = -1;


    public IndicatorManager(DroidTool dt) {
        this.dt = dt;
        validationRes = new ArrayList<>();
    }

    public void initIndicators(int totalPage) {
        this.totalPage = totalPage;
        setIndicators(this.totalPage);
    }

    /**
     * Rebuilds both arrays, shows every found indicator in grey and hides every found page. It
     * then advances the current page, which on first setup moves from 0 to page 1.
     */
    public void setIndicators(final int indicatorCount) {
        pages = new LinearLayout[indicatorCount];
        mainPages = new LinearLayout[indicatorCount];
        for (int i = 1; i <= indicatorCount; i++) {
            // getIdentifier returns 0 when no id has that name, so missing indicators or parts are
            // skipped rather than failing.
            int indicatorId = dt.c.getResources().getIdentifier("indication" + i, "id", dt.c.getPackageName());
            if (indicatorId != 0) {
                TextView textView = dt.ui.textView.getObject(indicatorId);
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setBackgroundColor(Color.parseColor("#5b5b5b"));
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TextView clickedView = (TextView) view;
                            int nextPage = 0;
                            int currentPage = 0;
                            // The indicator's text must be its page number, because parseInt
                            // throws on anything else.
                            if (view.getId() != -1)
                                nextPage = Integer.parseInt(clickedView.getText().toString());
                            // Every pages entry up to the visible one is dereferenced here, so
                            // each partN layout is expected to exist.
                            for (int i = 0; i < indicatorCount; i++) {
                                if (pages[i].getVisibility() == View.VISIBLE) {
                                    currentPage = i + 1;
                                    break;
                                }
                            }
                            // Only backward jumps are allowed. For example, with page 3 shown,
                            // clicking "2" jumps to page 2, while clicking "3" or "4" only shows
                            // the save message.
                            if (currentPage > nextPage) {
                                CurrentIndicator = nextPage;
                                driveIndicator();
                            } else {
                                dt.msg("Click Save Button");
                            }

                        }
                    });
                }
            }

            int partId = dt.c.getResources().getIdentifier("part" + i, "id", dt.c.getPackageName());
            if (partId != 0) {
                LinearLayout linearLayout = dt.ui.linearLayout.getRes(partId);
                if (linearLayout != null) {
                    linearLayout.setVisibility(View.GONE);
                    pages[i - 1] = linearLayout;
                }
            }

        }
        IndicatorOperation(false);
    }

    public int getCurrentPageNo() {
        return CurrentIndicator;
    }

    public int getTotalPageNo() {
        return totalPage;
    }

    /**
     * Moves are clamped and do not wrap: previous on page 1 or next on the last page changes
     * nothing and redraws nothing.
     */
    public void IndicatorOperation(boolean previous) {
        boolean updated = false;
        if (previous) {
            //Previous
            if (CurrentIndicator > 1) {
                CurrentIndicator -= 1;
                updated = true;
            }

        } else {
            //Next
            if (CurrentIndicator < totalPage) {
                CurrentIndicator += 1;
                updated = true;
            }
        }
        if (updated) {
            driveIndicator();
        }
    }


    /**
     * Paints the current indicator red and shows its part. Every other page up to totalPage is
     * then reset to grey and hidden, so exactly one resolvable part stays visible.
     */
    private void driveIndicator() {
        int indicatorId = dt.c.getResources().getIdentifier("indication" + CurrentIndicator, "id", dt.c.getPackageName());
        if (indicatorId != 0) {
            TextView textView = dt.ui.textView.getObject(indicatorId);
            if (textView != null) {
                textView.setBackgroundColor(Color.parseColor("#FFFF3D37"));
            }
        }
        int partId = dt.c.getResources().getIdentifier("part" + CurrentIndicator, "id", dt.c.getPackageName());
        if (partId != 0) {
            LinearLayout linearLayout = dt.ui.linearLayout.getRes(partId);
            if (linearLayout != null) linearLayout.setVisibility(View.VISIBLE);
        }
        for (int i = 1; i <= totalPage; i++) {
            if (i != CurrentIndicator) {
                int iId = dt.c.getResources().getIdentifier("indication" + i, "id", dt.c.getPackageName());
                if (iId != 0) {
                    TextView textView = dt.ui.textView.getObject(iId);
                    if (textView != null) {
                        textView.setVisibility(View.VISIBLE);
                        textView.setBackgroundColor(Color.parseColor("#5b5b5b"));
                    }
                }

                int pId = dt.c.getResources().getIdentifier("part" + i, "id", dt.c.getPackageName());
                if (pId != 0) {
                    LinearLayout linearLayout = dt.ui.linearLayout.getRes(pId);
                    if (linearLayout != null)
                        linearLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Each call appends, so registrations add up across calls. Names that give -1 from getResId,
     * or that give no view, are dropped silently.
     */
    public void setValidations(String[] resNames) {
        for (String rsName : resNames) {
            View resView = null;
            int resId = dt.ui.getResId(rsName);
            if (resId != -1) resView = dt.ui.find(resId);
            if (resView != null) validationRes.add(resView);
        }
    }

    public void setChecklists(CheckList[] lists) {
        this.checkLists = lists;
    }

    public void setScrollViewResId(int resId) {
        this.scrollViewResId = resId;
    }

    public void setMainPages(LinearLayout[] mainPages) {
        this.mainPages = mainPages;
    }

    /**
     * Returns true without checking anything when setIndicators has not run. Otherwise it stops at
     * the first main page that fails.
     */
    public boolean isValid() {
        if (pages != null && pages.length > 0) {
            // A null entry here makes validation check the whole window's decor view instead of a
            // single page.
            for (LinearLayout lyt : mainPages) {
                if (!validation(lyt).first) return false;
            }
        }
        return true;
    }

    /**
     * Searches depth first and returns the first failing result, or else the last result checked.
     * An empty group gives (true, null). RecyclerView and RadioGroup are judged as whole units, so
     * their children are never descended into.
     */
    private Pair<Boolean, View> getChildValidation(ViewGroup vg) {
        Pair<Boolean, View> nextValidation = new Pair<>(true, null);
        int count = vg.getChildCount();
        for (int index = 0; index < count; index++) {
            View v = vg.getChildAt(index);
            if (v instanceof RecyclerView) {
                nextValidation = checkValidation(v.getId());
                if (!nextValidation.first) break;
            } else if (v instanceof RadioGroup) {
                nextValidation = checkValidation(v.getId());
                if (!nextValidation.first) break;
            } else if (v instanceof ViewGroup) {
                nextValidation = getChildValidation((ViewGroup) v);
                if (!nextValidation.first) break;
            } else {
                nextValidation = checkValidation(v.getId());
                if (!nextValidation.first) break;
            }
        }
        return nextValidation;
    }

    private Pair<Boolean, View> validation(ViewGroup vGroup) {
        ViewGroup allLin =
                vGroup == null ?
                        (ViewGroup) ((Activity) dt.c).getWindow().getDecorView()
                        : vGroup;
        Pair<Boolean, View> nextValidation = new Pair<>(true, null);
        // With no views registered, nothing is checked and the result stays valid.
        if (validationRes.size() > 0) {
            Loop1:
            for (int index = 0, count = allLin.getChildCount(); index < count; index++) {
                View v = allLin.getChildAt(index);
                // Any visible direct child triggers a check of the entire container. A container
                // whose direct children are all hidden is not checked.
                if (v.getVisibility() == View.VISIBLE) {
                    nextValidation = getChildValidation(allLin);
                    if (!nextValidation.first) {
                        // When the failing container is one of mainPages and its matching page is
                        // hidden, the container itself is made visible.
                        int pageId = Arrays.asList(mainPages).indexOf(allLin);
                        if (pageId != -1 && pages[pageId].getVisibility() != View.VISIBLE) {
                            allLin.setVisibility(View.VISIBLE);
                        }
                        break Loop1;
                    }
                }
            }
        }
        if (!nextValidation.first && scrollViewResId != -1) {
            final NestedScrollView scrollView = dt.ui.scrollView.getRes(scrollViewResId);
            if (scrollView != null) {
                // post runs the scroll after pending layout work; since top is 0, the target y is
                // 0.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        // scroll back to the top
                        int top = 0;
                        scrollView.smoothScrollTo(0, top / 2);
                    }
                });
            }
        }
        return nextValidation;
    }

    /**
     * Only views registered in validationRes, matched by reference, are judged. Ids that resolve
     * to no view, or to an unregistered view, count as valid.
     */
    private Pair<Boolean, View> checkValidation(int validResId) {
        boolean valid = true;
        View view = dt.ui.find(validResId);
        if (view != null) {
            boolean found = false;
            for (View v : validationRes) {
                if (v == view) found = true;
            }
            if (found) {
                if (view instanceof EditText) {
                    // The text is trimmed, so whitespace-only input fails. An empty error string
                    // marks the field without showing message text.
                    valid = !TextUtils.isEmpty(dt.ui.editText.get(validResId).trim()) ? true : false;
                    if (!valid) dt.ui.editText.getRes(validResId).setError("");
                    else dt.ui.editText.getRes(validResId).setError(null);
                } else if (view instanceof Spinner) {
                    Spinner spinner = dt.ui.spinner.get(validResId);
                    // Focus moves to each registered spinner that is checked, whether it passes or
                    // fails.
                    spinner.requestFocus();
                    TextView selectedTextView = (TextView) spinner.getSelectedView();
                    String selectedValue = dt.ui.spinner.getValue(validResId);
                    // The value "0" stands for no selection.
                    valid = !selectedValue.equals("0") ? true : false;
                    if (!valid) selectedTextView.setError("");
                    else selectedTextView.setError(null);
                } else if (view instanceof RadioButton) {
                    valid = dt.ui.radioButton.get(validResId);
                    if (!valid)
                        dt.ui.radioButton.getObject(validResId).setError("");
                    else dt.ui.radioButton.getObject(validResId).setError(null);
                } else if (view instanceof CheckBox) {
                    valid = dt.ui.checkbox.get(validResId);
                    if (!valid)
                        dt.ui.checkbox.getObject(validResId).setError("");
                    else dt.ui.checkbox.getObject(validResId).setError(null);
                } else if (view instanceof RadioGroup) {
                    RadioGroup radioGroup = (RadioGroup) view;
                    String selectedCode = "";
                    // The code comes from the checked button's hint. No checked button, or an
                    // empty hint, counts as unanswered.
                    if (radioGroup != null && radioGroup.getId() != -1 && radioGroup.getCheckedRadioButtonId() != -1) {
                        selectedCode = dt.ui.radioButton.getObject(radioGroup.getCheckedRadioButtonId()).getHint().toString();
                    }

                    valid = !TextUtils.isEmpty(selectedCode) ? true : false;

                    if (!valid) {
                        // The error names the group by its tag if it has one, or else by its
                        // resource entry name.
                        String msg = dt.c.getResources().getResourceEntryName(radioGroup.getId());
                        if (radioGroup.getTag() != null)
                            msg = radioGroup.getTag().toString();
                        dt.msgError(msg + " " + dt.gStr(R.string.missing_data));
                    }
                } else if (view instanceof RecyclerView) {
                    RecyclerView recyclerView = (RecyclerView) view;
                    String selectedCode = "";
                    String viewResName = "";
                    // Only RecyclerViews tagged exactly "include" are checked, and only when
                    // checklists were set; all others stay valid.
                    if (recyclerView.getTag() != null && recyclerView.getTag().equals("include") && checkLists != null && checkLists.length > 0) {
                        viewResName = dt.c.getResources().getResourceEntryName(recyclerView.getId());
                        for (int index = 0; index < checkLists.length; index++) {
                            // The first checklist whose getName result contains this view's entry
                            // name supplies the selected code.
                            if (checkLists[index].getName(viewResName).contains(viewResName)) {
                                selectedCode = checkLists[index].getSelectedIndexCode(viewResName);
                                break;
                            }
                        }
                        valid = !TextUtils.isEmpty(selectedCode) ? true : false;
                        if (!valid) {
                            String msg = viewResName;
                            if (recyclerView.getTag() != null) {
                                // Since this branch needs the tag to equal "include", split gives
                                // ["include"] with length 1. The loop therefore adds nothing, and
                                // the message is just the resource name.
                                String[] split = recyclerView.getTag().toString().split(" ");
                                if (split != null && split.length > 1) {
                                    for (int i = 1; i < split.length; i++) {

                                        msg += " " + split[i];
                                    }
                                }
                            }
                            dt.msgError(msg + " " + dt.gStr(R.string.missing_data));
                        }
                    }
                }
            }

        }
        // The view in the pair is null when the id did not resolve to any view.
        return new Pair<Boolean, View>(valid, view);
    }

}
